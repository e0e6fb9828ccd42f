/*
 * Builds the navigation action that leaves the scan screen. Its arguments bundle carries an int
 * "type" and a string "title", and the graph entry action_next picks the target.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allatix.contacts.update.R

object ScanDirections {
  fun actionNext(type: Int = 0, title: String = "Title"): NavDirections =
      ActionNext(type, title)

  private data class ActionNext(
    val type: Int = 0,
    val title: String = "Title"
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
      result.putString("title", this.title)
      return result
    }

    override fun getActionId(): Int = R.id.action_next
  }}

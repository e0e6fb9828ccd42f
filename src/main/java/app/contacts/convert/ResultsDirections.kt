/*
 * Builds the navigation action used to move on from the results screen. Its arguments bundle
 * carries an int "type" and a string "title".
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allatix.contacts.update.R

object ResultsDirections {
  @JvmStatic
  fun actionNext(type: Int = 0, title: String = "Title"): NavDirections =
      ActionNext(type, title)

  /**
   * As a data class, two actions with equal type and title compare equal.
   */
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

    // The destination is chosen by the navigation graph's action_next entry, not here.
    override fun getActionId(): Int = R.id.action_next
  }}

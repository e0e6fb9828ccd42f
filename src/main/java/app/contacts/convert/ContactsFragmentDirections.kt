/*
 * Builds the navigation action to the next screen, carrying a count and a title under those keys.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allatix.contacts.update.R

internal class ContactsFragmentDirections {

    companion object {
        @JvmStatic
        fun actionNext(count: Int, title: String): NavDirections {
            return ActionNext(count, title)
        }
    }

    private data class ActionNext(
        val count: Int = 0,
        val title: String = "Title"
    ) : NavDirections {

        override fun getActionId() = R.id.action_next

        override fun getArguments(): Bundle {
            // getArguments builds a new Bundle on every call, so callers can change it without
            // affecting the action.
            return Bundle().apply {
                putInt("count", count)
                putString("title", title)
            }
        }

    }
}

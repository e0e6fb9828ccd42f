/*
 * Runs the fragment's check when the keyboard's Done action fires; other editor actions do not
 * trigger it.
 */
package app.ui.checking

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.allatix.changecontacts.ui.checking.CheckingFragment

class CheckingEditorActionListener(private val fragment: CheckingFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val done = actionId == EditorInfo.IME_ACTION_DONE
        if (done) fragment.onCheckClick()
        // It returns true for every action, so all actions, Done included, count as handled and
        // skip the default editor-action handling.
        return true
    }
}

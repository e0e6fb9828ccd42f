/*
 * Calls the checking fragment's onEditorDone when run, so that call can be posted and happen
 * later.
 */
package app.ui.checking

import com.allatix.changecontacts.ui.checking.CheckingFragment

class CheckingRunnable(private val fragment: CheckingFragment) : Runnable {
    override fun run() {
        fragment.onEditorDone()
    }
}

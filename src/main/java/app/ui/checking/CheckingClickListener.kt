/*
 * Forwards a click on the check control to CheckingFragment.onCheckClick; the clicked view is not
 * used.
 */
package app.ui.checking

import android.view.View
import com.allatix.changecontacts.ui.checking.CheckingFragment

class CheckingClickListener(private val fragment: CheckingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onCheckClick()
    }
}

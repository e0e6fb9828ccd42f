/*
 * On a timer tick, this shows the scan app dialog in the scan fragment's child fragment manager,
 * unless the hosting activity is finishing.
 */
package app.contacts.convert

import androidx.appcompat.app.AppCompatActivity
import app.ui.ScanAppDialog
import com.allatix.changecontacts.ui.convert.ScanFragment
import io.reactivex.functions.Consumer

class ScanNavigationConsumer(private val activity: AppCompatActivity, private val fragment: ScanFragment) :
    Consumer<Long> {
    override fun accept(it: Long) {
        // The check avoids showing a dialog over an activity that is being closed.
        if (!activity.isFinishing) {
            ScanAppDialog.show(fragment.childFragmentManager)
        }
    }
}

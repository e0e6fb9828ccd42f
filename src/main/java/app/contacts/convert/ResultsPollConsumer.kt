/*
 * On each polling tick, this asks the results view model whether work is complete. When it is,
 * polling is stopped and then the share/rate dialog is shown in the fragment's child fragment
 * manager.
 */
package app.contacts.convert

import app.ui.ShareRateDialog
import com.allatix.changecontacts.ui.convert.ResultsFragment
import io.reactivex.functions.Consumer

class ResultsPollConsumer(private val fragment: ResultsFragment) : Consumer<Long> {
    override fun accept(it: Long) {
        // The tick value is ignored; only the view model's state decides.
        if (fragment.viewModel.isComplete()) {
            fragment.viewModel.stopPolling()
            ShareRateDialog.show(fragment.childFragmentManager)
        }
    }
}

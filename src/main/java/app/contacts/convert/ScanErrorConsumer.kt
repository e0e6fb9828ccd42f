/*
 * When the scan stream fails, this logs the Throwable at debug level through Timber and stops the
 * scan view model's polling.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ScanFragment
import io.reactivex.functions.Consumer
import timber.log.Timber

class ScanErrorConsumer(private val fragment: ScanFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.d(it)
        fragment.viewModel.stopPolling()
    }
}

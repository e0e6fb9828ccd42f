/*
 * When the results stream fails, this logs the Throwable at debug level through Timber and stops
 * the results view model's polling.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ResultsFragment
import io.reactivex.functions.Consumer
import timber.log.Timber

class ResultsErrorConsumer(private val fragment: ResultsFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.d(it)
        fragment.viewModel.stopPolling()
    }
}

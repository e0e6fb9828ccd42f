package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ResultsFragment
import io.reactivex.functions.Consumer

/**
 * Any error ends polling, so it does not keep retrying after a failure.
 */
class ResultsErrorConsumer(private val fragment: ResultsFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        n.a.b_2.d.a(it)
        fragment.viewModel.stopPolling()
    }
}

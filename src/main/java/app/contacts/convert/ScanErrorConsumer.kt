package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ScanFragment
import io.reactivex.functions.Consumer

/**
 * Reports the error and stops polling.
 */
class ScanErrorConsumer(private val fragment: ScanFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        n.a.b_2.d.a(it)
        fragment.viewModel.stopPolling()
    }
}

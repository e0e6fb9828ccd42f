/*
 * A single shared error handler. It logs any Throwable at debug level through Timber and otherwise
 * swallows it.
 */
package app.ui.article

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.d(it)
    }
}

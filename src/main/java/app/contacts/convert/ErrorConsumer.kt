/*
 * Rx error consumer that logs the throwable at debug level through Timber and does nothing else.
 */
package app.contacts.convert

import io.reactivex.functions.Consumer
import timber.log.Timber.d

internal val ErrorConsumer = Consumer<Throwable> {
    d(it)
}

/*
 * Rx consumer for load failures that logs the throwable at debug level through Timber.
 */
package app.contacts.convert

import io.reactivex.functions.Consumer
import timber.log.Timber.d

internal val LoadErrorConsumer = Consumer<Throwable> {
    d(it)
}

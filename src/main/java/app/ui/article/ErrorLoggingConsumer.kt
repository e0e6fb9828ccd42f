package app.ui.article

import io.reactivex.functions.Consumer

/**
 * Reports the error and nothing else, so the refresh indicator is left to the terminate action.
 */
object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        n.a.b_2.d.a(it)
    }
}

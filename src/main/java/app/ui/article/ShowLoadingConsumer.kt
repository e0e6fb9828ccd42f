/*
 * Called with the Disposable at subscription time, it calls the fragment's setRefreshing with its
 * default argument. The Disposable is not kept.
 */
package app.ui.article

import com.allatix.changecontacts.ui.article.ArticlesFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowLoadingConsumer(private val fragment: ArticlesFragment) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        fragment.setRefreshing()
    }
}

/*
 * An RxJava Action that, when run, calls setRefreshing(false) on the articles fragment.
 */
package app.ui.article

import com.allatix.changecontacts.ui.article.ArticlesFragment
import io.reactivex.functions.Action

class StopRefreshRunnable(private val fragment: ArticlesFragment) : Action {
    override fun run() {
        fragment.setRefreshing(false)
    }
}

/*
 * When run, sets the fragment's SwipeRefreshLayout indicator to the given state. It does nothing
 * if the fragment has no view or the layout is missing.
 */
package app.ui.article

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import com.allatix.changecontacts.ui.article.ArticlesFragment

class SetRefreshingRunnable(private val fragment: ArticlesFragment, private val refreshing: Boolean) :
    Runnable {
    override fun run() {
        fragment.view?.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)?.isRefreshing =
            refreshing
    }
}

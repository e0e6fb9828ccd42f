/*
 * Connects a SwipeRefreshLayout's gesture to the articles fragment: each onRefresh call goes
 * straight to loadArticles.
 */
package app.ui.article

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allatix.changecontacts.ui.article.ArticlesFragment

/**
 * Pulling to refresh reloads the articles.
 */
class ArticlesRefreshListener(private val fragment: ArticlesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadArticles()
    }
}

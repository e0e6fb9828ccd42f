package app.ui.article

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allatix.changecontacts.ui.article.ArticlesFragment

/**
 * Pulling to refresh currently triggers no reload.
 */
class ArticlesRefreshListener(private val fragment: ArticlesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
    }
}

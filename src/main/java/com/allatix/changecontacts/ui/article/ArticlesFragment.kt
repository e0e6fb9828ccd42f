/*
 * Lists articles in a RecyclerView, with pull-to-refresh. Because the adapter is a field, it
 * outlives the fragment's view, so articles are fetched only while the adapter holds none.
 * loadArticles subscribes to the view model's article stream. It shows loading on subscribe and
 * stops refreshing in doFinally. Results and errors go to separate consumers, and the subscription
 * is tracked in disposables. setRefreshing changes the refresh indicator by posting to the refresh
 * layout.
 */
package com.allatix.changecontacts.ui.article

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.ui.BaseFragment
import app.ui.article.ArticlesAdapter
import app.ui.article.ArticlesRefreshListener
import app.ui.article.ArticlesResultConsumer
import app.ui.article.ArticlesViewModel
import app.ui.article.ErrorLoggingConsumer
import app.ui.article.SetRefreshingRunnable
import app.ui.article.ShowLoadingConsumer
import app.ui.article.StopRefreshRunnable
import com.allatix.contacts.update.R

class ArticlesFragment(
    @LayoutRes private var layoutId: Int = R.layout.fragment_articles
) : BaseFragment() {

    override fun getLayoutResId(): Int = layoutId

    /**
     * Scoped to this fragment, so the same view model is returned across configuration changes.
     */
    private val viewModel: ArticlesViewModel by viewModels()

    /**
     * Kept across view recreation, so on returning to this screen the emptiness check below skips
     * a reload.
     */
    val adapter = ArticlesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBar?.title = ""

        val linearLayoutManager = LinearLayoutManager(requireContext())

        view.findViewById<RecyclerView>(ViewIds.rvArticles).apply {
            layoutManager = linearLayoutManager
            // The qualified name is needed, because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@ArticlesFragment.adapter
            setHasFixedSize(true)
        }

        view.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).apply {
            setColorSchemeResources(R.color.primaryColor)
            setOnRefreshListener(ArticlesRefreshListener(this@ArticlesFragment))
        }

        if (adapter.articles.isEmpty()) {
            loadArticles()
        }
    }

    fun loadArticles() {
        // doFinally runs after success, after an error, and after disposal, so refreshing always
        // stops.
        disposables.add(
            viewModel.getArticles()
                .doOnSubscribe(ShowLoadingConsumer(this))
                .doFinally(StopRefreshRunnable(this))
                .subscribe(ArticlesResultConsumer(this), ErrorLoggingConsumer)
        )
    }

    fun setRefreshing(isCheckingNewArticlesVisible: Boolean = true) {
        // The view may already be gone when this is called from a result callback
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        // Posting defers the change until the layout's queue runs it. If the view is already null,
        // nothing happens.
        refreshLayout?.post(SetRefreshingRunnable(this, isCheckingNewArticlesVisible))
    }

}

/*
 * Shows one article in a WebView and lets the user share it from the options menu. The article is
 * read from the fragment's arguments through ArticleArgumentProvider the first time it is needed.
 * On view creation the fragment sets the action bar title, starts the loading spinner and loads
 * the article's link. Every step that needs the article checks for null first. With no article,
 * the title falls back to the app name, no page loads, and the share item does nothing.
 */
package com.allatix.changecontacts.ui.article

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.core.app.ShareCompat
import app.resources.ViewIds
import app.resources.api.Article
import app.ui.BaseFragment
import app.ui.article.ArticleArgumentProvider
import app.ui.article.ArticleWebViewClient
import com.allatix.changecontacts.util.RotateLoading
import com.allatix.contacts.update.R

class ArticleDetailsFragment(
    @LayoutRes private var layoutId: Int = R.layout.article_details_fragment
) : BaseFragment() {

    override fun getLayoutResId(): Int = layoutId

    /**
     * Computed once, on first read, by ArticleArgumentProvider, then reused by both onViewCreated
     * and the share action.
     */
    private val article: Article? by lazy(ArticleArgumentProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked.
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBar?.title = article?.title ?: getString(R.string.app_name)

        requireView().findViewById<RotateLoading>(ViewIds.loadingUi).start()

        val webView = requireView().findViewById<WebView>(ViewIds.webview)
        webView.settings.javaScriptEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        // The client gets this fragment, so it can call back into it while pages load.
        webView.webViewClient = ArticleWebViewClient(this)
        article?.let {
            // The parameter joins any query the link already has.
            webView.loadUrl(Uri.parse(it.link).buildUpon().appendQueryParameter("hidetoolbar", "1").build().toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            article?.let {
                val builder = ShareCompat.IntentBuilder
                    .from(requireActivity())
                    .setChooserTitle(R.string.share_title)
                    .setType("text/plain")
                // The cast picks the CharSequence overload of putExtra. The shared text is the
                // title and the link joined by one space.
                builder.intent.putExtra(Intent.EXTRA_TEXT, "${it.title} ${it.link}" as CharSequence)
                builder.startChooser()
            }
            // The share item is reported as handled even when there is no article and nothing was
            // shared.
            true
        }
        else -> false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        return inflater.inflate(R.menu.share, menu)
    }

}

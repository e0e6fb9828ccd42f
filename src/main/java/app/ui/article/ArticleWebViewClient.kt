/*
 * Hides the article details fragment's loading spinner once the web view reports that a page has
 * finished loading.
 */
package app.ui.article

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.resources.ViewIds
import com.allatix.changecontacts.ui.article.ArticleDetailsFragment
import com.allatix.changecontacts.util.RotateLoading

class ArticleWebViewClient(private val fragment: ArticleDetailsFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // The ?. calls make this do nothing when the fragment has no view or the layout lacks the
        // loadingUi view.
        fragment.view?.findViewById<RotateLoading>(ViewIds.loadingUi)?.visibility = View.GONE
    }
}

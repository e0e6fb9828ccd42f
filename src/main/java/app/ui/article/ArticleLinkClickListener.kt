/*
 * Handles a tap on an article row. It logs a "Read Article" event with the article's link and type
 * "articles". It then passes the link, with hidetoolbar=1 added as a query parameter, to Q.a.
 */
package app.ui.article

import android.net.Uri
import android.view.View
import app.core.Analytics
import app.resources.api.Article
import b.z.Q
import com.crashlytics.android.answers.CustomEvent

class ArticleLinkClickListener(
    private val view: View,
    holder: ArticleViewHolder,
    private val article: Article
) : View.OnClickListener {

    /**
     * For example, a link ending in /post?id=7 becomes /post?id=7&hidetoolbar=1, and a link with
     * no query gets ?hidetoolbar=1.
     */
    override fun onClick(v: View) {
        Analytics.instance.answers.logCustom(
            CustomEvent("Read Article")
                .putCustomAttribute("link", article.link)
                .putCustomAttribute("type", "articles")
        )
        // The parameter joins any query the link already has.
        Q.a(view.context, Uri.parse(article.link).buildUpon().appendQueryParameter("hidetoolbar", "1").build().toString())
    }
}

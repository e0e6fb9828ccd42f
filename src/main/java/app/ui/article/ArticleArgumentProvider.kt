/*
 * Reads the Parcelable stored under "article" in the details fragment's arguments. It returns null
 * when there are no arguments or no such entry.
 */
package app.ui.article

import app.resources.api.Article
import com.allatix.changecontacts.ui.article.ArticleDetailsFragment

class ArticleArgumentProvider(private val fragment: ArticleDetailsFragment) : () -> Article? {
    override fun invoke(): Article? {
        return fragment.arguments?.getParcelable("article")
    }
}

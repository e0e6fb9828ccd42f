/*
 * Applies an articles response to the fragment's adapter. On success it swaps in the returned list
 * and redraws all rows. A response with success false is ignored, so the current rows stay.
 */
package app.ui.article

import app.resources.api.ArticlesResponse
import com.allatix.changecontacts.ui.article.ArticlesFragment
import io.reactivex.functions.Consumer

class ArticlesResultConsumer(private val fragment: ArticlesFragment) : Consumer<ArticlesResponse> {
    override fun accept(it: ArticlesResponse) {
        if (it.success) {
            fragment.adapter.articles = it.articles
            // This call is needed because assigning articles alone does not tell the RecyclerView.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}

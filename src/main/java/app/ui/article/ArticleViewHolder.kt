/*
 * A bare RecyclerView holder for one article row; ArticlesAdapter looks up the child views by id
 * on each bind.
 */
package app.ui.article

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}

/*
 * Binds a list of articles to RecyclerView rows. Each row shows the title, the description and a
 * banner image loaded with Glide. A click on a row goes through ArticleLinkClickListener.
 * ArticlesResultConsumer replaces the whole list and then calls notifyDataSetChanged.
 */
package app.ui.article

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.resources.api.Article
import b.z.Q
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.allatix.contacts.update.R

class ArticlesAdapter : RecyclerView.Adapter<ArticleViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows by itself; the caller must notify the adapter
     * afterwards.
     */
    var articles: MutableList<Article> = ArrayList()

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, which reads this same list.
        val article = articles[position]
        val itemView = holder.itemView

        val title = itemView.findViewById<TextView>(ViewIds.title)
        title.text = article.title
        val description = itemView.findViewById<TextView>(ViewIds.description)
        description.text = article.description

        // The article's image path is appended to a fixed base address. The placeholder is shown
        // while loading and also on failure, and the image is center-cropped and faded in.
        Glide.with(itemView.context)
            .load("https://content.example/" + article.image)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemView.findViewById<ImageView>(ViewIds.banner))

        // A new listener is set on every bind, so a recycled row never keeps the previous
        // article's link.
        holder.itemView.setOnClickListener(ArticleLinkClickListener(itemView, holder, article))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        // The view returned by Q.a becomes the holder's item view.
        return ArticleViewHolder(Q.a(parent, R.layout.item_article, false, 2))
    }
}

/*
 * Shows a list of PrefixEntry rows, each with its old prefix, new prefix and carrier name in three
 * text views.
 */
package app.ui.prefixes

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.resources.PrefixEntry
import b.z.Q
import com.allatix.contacts.update.R

class PrefixesAdapter : RecyclerView.Adapter<PrefixViewHolder>() {

  /**
   * Assigning a new list does not notify the RecyclerView by itself. The item count and binding
   * read whatever list is current.
   */
  var prefixes: List<PrefixEntry> = ArrayList()

  override fun onCreateViewHolder(
      parent: ViewGroup, typid: Int): PrefixViewHolder {
    // Inflates the item layout for a new row
    return PrefixViewHolder(Q.a(parent, R.layout.item_prefix, false, 2))
  }

  override fun onBindViewHolder(holder: PrefixViewHolder, position: Int) {
    val prefix = prefixes[position]

    holder.itemView.findViewById<TextView>(ViewIds.oldPrefix).text = prefix.oldPrefix
    holder.itemView.findViewById<TextView>(ViewIds.newPrefix).text = prefix.newPrefix
    // The carrier column shows the name of the entry's carrier value.
    holder.itemView.findViewById<TextView>(ViewIds.carrier).text = prefix.carrier.name
  }

  override fun getItemCount(): Int {
    return prefixes.size
  }

}

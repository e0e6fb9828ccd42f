/*
 * Holds one prefix row's view; PrefixesAdapter looks up its text views by id.
 */
package app.ui.prefixes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PrefixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

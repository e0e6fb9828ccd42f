/*
 * Toggles a contact's selection when its row is tapped and redraws only that row.
 */
package app.contacts.convert

import android.view.View
import app.contacts.convert.ContactsAdapter.Companion.adjustPosition

internal class ContactClickListener(private val holder: ContactsAdapter.ContactViewHolder) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being removed or
        // waiting for layout.
        if (holder.adapterPosition == -1) {
            return
        }

        val adapter = holder.getAdapter()
        val adjustPosition = adapter.adjustPosition(holder.adapterPosition)
        if (adjustPosition < 0 || adjustPosition >= adapter.contacts.size) {
            return
        }

        adapter.contacts[adjustPosition].also { it.isSelected = !it.isSelected }
        // Notifies by adapter position rather than contacts index, because the two differ once ad
        // rows come before the row.
        adapter.notifyItemRangeChanged(holder.adapterPosition, 1)
    }
}

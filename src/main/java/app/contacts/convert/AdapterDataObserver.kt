/*
 * Builds an adapter observer that asks the contacts fragment to refresh its update button whenever
 * a range of items or the whole data set changes.
 */
package app.contacts.convert

import androidx.recyclerview.widget.RecyclerView
import com.allatix.changecontacts.ui.convert.ContactsFragment

internal fun AdapterDataObserver(fragment: ContactsFragment) =
    object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            fragment.onUpdateButtonRefresh()
        }

        override fun onChanged() {
            fragment.onUpdateButtonRefresh()
        }

    }

/*
 * Feeds a RecyclerView with Phone contacts interleaved with rotating banner ad rows. Ad rows exist
 * only while adViews is non-empty: the first sits at firstAdPosition, then one every adInterval
 * positions, and getItemCount, getItemViewType and adjustPosition must agree on that layout.
 * Contact rows map their position back to a contacts index through adjustPosition, and a tap flips
 * isSelected through ContactViewHolder's listener. Nothing here notifies on changes to contacts,
 * adViews or phoneFormat, so callers must do that themselves.
 */
package app.contacts.convert

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.database.Phone
import b.z.Q
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.item_contact.view.*
import timber.log.Timber.d

internal class ContactsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        @LayoutRes
        private val ADS_LAYOUT = R.layout.item_ads
        @LayoutRes
        private val CONTACT_LAYOUT = R.layout.item_contact

        // Maps an adapter position to an index in contacts, skipping the ad slots before it.
        internal fun ContactsAdapter.adjustPosition(adapterPosition: Int): Int {
            // Positions before the first ad slot, and every position when no ads are shown,
            // already equal the contacts index.
            if (adapterPosition < firstAdPosition || adViews.isEmpty()) {
                return adapterPosition
            }

            // Subtracts the ad slots up to this position: with firstAdPosition 5 and adInterval 8,
            // position 14 has slots 5 and 13 before it, so (14 - 5) / 8 + 1 = 2 and it maps to
            // index 12.
            return adapterPosition - ((adapterPosition - firstAdPosition) / adInterval + 1)
        }

    }

    /**
     * Gap between ad rows in adapter positions, so adInterval - 1 contacts sit between two ads; it
     * must stay above 1 because getItemCount divides by adInterval - 1.
     */
    private var adInterval = 8
    /**
     * Adapter position of the first ad row, which is also the number of contacts shown before it.
     */
    private var firstAdPosition = 5

    /**
     * Selects how onBindContactViewHolder splits and labels the old and new numbers; values 0 to 3
     * have layouts.
     */
    var phoneFormat = 0

    /**
     * Ad views are shared across ad rows in rotation, so one AdView can move from holder to
     * holder.
     */
    internal var adViews = ArrayList<AdView>()
    internal var contacts: List<Phone> = ArrayList()

    /**
     * Every ad slot adds one row, so ad slots and contacts share the position space: after the first
     * firstAdPosition contacts, a slot comes before each further run of adInterval - 1 contacts.
     */
    override fun getItemCount() = contacts.size +
            if (adViews.isEmpty() || contacts.size < firstAdPosition) 0 else (contacts.size - firstAdPosition) / (adInterval - 1) + 1

    // View type 0 shows an ad, any other type a contact.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AdViewHolder(Q.a(parent, ADS_LAYOUT, false, 2))
            else -> ContactViewHolder(Q.a(parent, CONTACT_LAYOUT, false, 2))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With the defaults and a non-empty adViews, positions 5, 13, 21 and so on are ads, and
        // every other position is a contact.
        val isAdPosition = adViews.isNotEmpty()
                && position >= firstAdPosition
                && (position - firstAdPosition) % adInterval == 0

        return if (isAdPosition) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            onBindAdViewHolder(holder as AdViewHolder)
        } else {
            onBindContactViewHolder(holder as ContactViewHolder)
        }
    }

    private fun onBindAdViewHolder(holder: AdViewHolder) {
        // Exactly firstAdPosition contacts uses ad index 0; otherwise slots 5, 13 and 21 give 0, 1
        // and 2.
        val idx = if (firstAdPosition == contacts.size) {
            0
        } else {
            (holder.adapterPosition - firstAdPosition) / adInterval
        }
        // Rotates through the ad views, so with two ads the slots 5, 13 and 21 get views 0, 1 and
        // 0.
        val rotateIdx = if (adViews.isEmpty()) {
            idx
        } else {
            idx % adViews.size
        }

        d("Ad adapter: ${holder.adapterPosition} -> $rotateIdx")
        // With an empty adViews list every index is out of range, so the row is left empty.
        if (rotateIdx < 0 || rotateIdx >= adViews.size) {
            return
        }

        val adParent = holder.itemView as ViewGroup
        val ad = adViews[rotateIdx]
        if (adParent.childCount > 0) {
            adParent.removeAllViews()
            d("removeAllViews")
        }
        // A view can have only one parent and addView throws if it already has one, so the shared
        // ad is first detached from the row that showed it last.
        ad.parent?.apply {
            (this as ViewGroup).removeView(ad)
            d("removeView")
        }
        d("In parent: ${ad.parent != null}")
        adParent.addView(ad)
    }

    private fun onBindContactViewHolder(holder: ContactViewHolder) {
        val itemView = holder.itemView

        // An out-of-range index leaves the row showing whatever it held before.
        val adjustPosition = adjustPosition(holder.adapterPosition)
        if (adjustPosition < 0 || adjustPosition >= contacts.size) {
            return
        }

        val contact = contacts[adjustPosition]
        itemView.txtName.text = contact.name
        itemView.txtCarrier.text = contact.carrier.name
        itemView.txtCarrier.visibility = View.VISIBLE
        itemView.cbSelected.isChecked = contact.isSelected

        // An empty name shows "-" in the letter circle.
        val firstLetter = contact.name.firstOrNull()?.toString()?.toUpperCase() ?: "-"
        itemView.txtNameLetter.text = firstLetter
        itemView.txtNameLetter.setBackgroundResource(R.drawable.bg_circle)

        // Formats 0 and 1 slice by fixed indexes, so phoneNumber and newPhoneNumber need at least
        // 4 and 10 characters in format 0, and 3 and 11 in format 1, or substring throws.
        when (phoneFormat) {
            0 -> {
                itemView.txtPhone.text = "(${contact.phoneNumber.substring(0, 4)}"

                // For newPhoneNumber 0123456789 this gives part1 345, part2 6789 and the text 012)
                // 345 6789.
                val part1 = contact.newPhoneNumber.substring(3, 6)
                val part2 = contact.newPhoneNumber.substring(6, 10)
                val newPhone = "$part1 $part2"
                itemView.txtNewPhone.text = "${contact.newPhoneNumber.substring(0, 3)}) $newPhone"

                // Format 0 replaces the first letter with day/month and turns the circle red for
                // upcoming contacts.
                itemView.txtNameLetter.text = "${contact.date.day}/${contact.date.month}"
                if (contact.isUpcoming) {
                    itemView.txtNameLetter.setBackgroundResource(R.drawable.bg_circle_red)
                } else {
                    itemView.txtNameLetter.setBackgroundResource(R.drawable.bg_circle)
                }

            }
            1 -> {
                itemView.txtPhone.text = "(${contact.phoneNumber.substring(0, 3)}"

                // Here the prefix has four characters: 01234567890 becomes 0123) 456 7890.
                val part1 = contact.newPhoneNumber.substring(4, 7)
                val part2 = contact.newPhoneNumber.substring(7, 11)
                val newPhone = "$part1 $part2"
                itemView.txtNewPhone.text = "${contact.newPhoneNumber.substring(0, 4)}) $newPhone"
            }
            2 -> {
                // replace removes every "+84" occurrence, not only a leading one; the label adds
                // "+84)" itself.
                val newPhone = contact.newPhoneNumber.replace("+84", "")
                itemView.txtPhone.text = "(0"
                itemView.txtNewPhone.text = "+84) $newPhone"

                // INVISIBLE keeps the carrier's space; each bind resets it to VISIBLE first, so
                // recycled rows in other formats show it again.
                itemView.txtCarrier.visibility = View.INVISIBLE
            }
            3 -> {
                // removePrefix drops only one leading 0, unlike the replace in format 2.
                val newPhone = contact.newPhoneNumber.removePrefix("0")
                itemView.txtPhone.text = "(+84"
                itemView.txtNewPhone.text = "0) $newPhone"

                itemView.txtCarrier.visibility = View.INVISIBLE
            }
        }
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener(ContactClickListener(this))
        }

        /**
         * Gives ContactClickListener access to the adapter's contacts and notify methods.
         */
        fun getAdapter() = this@ContactsAdapter

    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

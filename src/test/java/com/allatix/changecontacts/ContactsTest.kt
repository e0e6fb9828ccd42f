/*
 * Runs the contacts conversion flow over a test ContentProvider. openContacts grants the
 * permission, opens the features tab, picks a conversion kind by its button and starts a scan. The
 * tests check which numbers are listed and how rows read, and how carrier filters and ticks drive
 * the update button's count. They also check that only ticked numbers are written, that a failed
 * write keeps the list, that adapter positions map correctly with ads mixed in, and that the
 * not-found screen appears when nothing is found or the read fails.
 */
package com.allatix.changecontacts

import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts.convert.ContactsAdapter
import app.contacts.convert.ContactsAdapter.Companion.adjustPosition
import app.database.Carrier
import app.database.Phone
import app.resources.ViewIds
import com.allatix.changecontacts.TestSupport.click
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ContactsProviderStandIn

@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    /** Contacts that can be read but not written. */
    class ReadOnlyContacts : ContactsProviderStandIn() {
        /**
         * Every write throws, so the scan can still read the contacts but the update step fails.
         */
        override fun update(uri: Uri, values: ContentValues, selection: String?, selectionArgs: Array<String>?): Int =
            throw SecurityException("no write access")
    }

    /** Contacts that cannot be read. */
    class UnreadableContacts : ContactsProviderStandIn() {
        /**
         * Every query throws; the scan must end on the not-found screen, just as when no number
         * matches.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            throw SecurityException("no read access")
    }

    /**
     * The three clicks follow the screens in order: tab, conversion kind, Scan. The button passed
     * in selects the kind.
     */
    private fun openContacts(button: Int): HomeActivity {
        TestSupport.grantContacts()
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        click(home, button)
        click(home, ViewIds.btnScan)
        return home
    }

    /**
     * Builds one string per laid-out row: name, old part, new part and carrier, joined by spaces.
     * Only rows attached to the RecyclerView count, which is why tests wait on childCount first.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        listOf(ViewIds.txtName, ViewIds.txtPhone, ViewIds.txtNewPhone, ViewIds.txtCarrier)
            .joinToString(" ") { row.findViewById<TextView>(it).text }
    }

    @Test
    fun type0ListsOldNumbersAndUpdatesOnlyTheTickedOnes() {
        // Three of the four are old 11-digit numbers in different spellings. 0912345678 already
        // has 10 digits and must not be listed.
        val provider = TestSupport.contacts(1L to "0168 123 4567", 2L to "0121-555-1234", 3L to "0912345678", 4L to "01234 567 890")
        val home = openContacts(ViewIds.btnChange)
        val list = home.findViewById<RecyclerView>(ViewIds.rvContacts)
        TestSupport.idleUntil { list.childCount == 3 }
        // Each row reads: name, old and new prefix in brackets, the rest regrouped as three plus
        // four digits, then the carrier. For example, "01234 567 890" has the digits 01234567890,
        // which become "(0123 083) 456 7890".
        assertEquals(listOf(
            "Name 1 (0168 038) 123 4567 VIETTEL",
            "Name 2 (0121 079) 555 1234 MOBIFONE",
            "Name 4 (0123 083) 456 7890 VINAPHONE"), rows(list))
        val update = home.findViewById<TextView>(ViewIds.btnUpdate)
        // All found numbers start ticked, so the button reads 3/3.
        assertEquals(home.getString(R.string.msg_update, "3/3"), update.text.toString())

        // One carrier's numbers: only they stay ticked, and they come first.
        shadowOf(home).clickMenuItem(R.id.actionMobifone)
        // Choosing a carrier ticks only its numbers and moves them to the top. Here that is one of
        // the three rows.
        TestSupport.idle()
        assertTrue(rows(list).first().startsWith("Name 2 "))
        assertEquals(home.getString(R.string.msg_update, "1/3"), update.text.toString())
        // Select all ticks every row again, so the untick below starts from 3/3.
        shadowOf(home).clickMenuItem(R.id.actionSelectAll)
        TestSupport.idle()

        // Untick Name 2: the button follows at once.
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.txtName).text == "Name 2" }.performClick()
        TestSupport.idle()
        // One untick takes the count from 3/3 to 2/3 without any reload.
        assertEquals(home.getString(R.string.msg_update, "2/3"), update.text.toString())

        // Tapping update opens a confirm dialog; its positive button starts the write, and the
        // done screen must report 2.
        update.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { home.findViewById<View>(ViewIds.tvDoneMessage) != null }
        assertEquals(home.getString(R.string.message_done, 2), home.findViewById<TextView>(ViewIds.tvDoneMessage).text.toString())
        // Only ticked numbers are rewritten, as plain 10 digits with separators dropped. Name 2
        // was unticked and keeps its dashes; Name 3 was never listed.
        assertEquals(listOf("0381234567", "0121-555-1234", "0912345678", "0834567890"), (1L..4L).map { provider.numberOf(it) })
    }

    @Test
    fun type1ShowsAndWritesTheWhole11DigitNumber() {
        // Kind 1 goes the other way. The digits 0389000111 are listed as "(038 0168) 900 0111" and
        // written back as 01689000111.
        val provider = TestSupport.contacts(1L to "0389 000 111")
        val home = openContacts(ViewIds.btnRevert)
        val list = home.findViewById<RecyclerView>(ViewIds.rvContacts)
        TestSupport.idleUntil { list.childCount == 1 }
        assertEquals(listOf("Name 1 (038 0168) 900 0111 VIETTEL"), rows(list))
        home.findViewById<TextView>(ViewIds.btnUpdate).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idleUntil { home.findViewById<View>(ViewIds.tvDoneMessage) != null }
        assertEquals("01689000111", provider.numberOf(1))
    }

    @Test
    fun failedUpdateBringsTheListBackWithAMessage() {
        // kind swaps in the provider subclass that refuses writes.
        val provider = TestSupport.contacts(1L to "0168 123 4567", kind = ReadOnlyContacts::class.java)
        val home = openContacts(ViewIds.btnChange)
        val list = home.findViewById<RecyclerView>(ViewIds.rvContacts)
        TestSupport.idleUntil { list.childCount == 1 }
        home.findViewById<TextView>(ViewIds.btnUpdate).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The failure shows as a toast, so the test waits for any toast before checking the
        // screen.
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast())
        // After the failure the loading view is hidden and the list is back with its ticks (1/1).
        // The provider still holds the original spaced text.
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.loadingGroup).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(ViewIds.contactsGroup).visibility)
        assertEquals(home.getString(R.string.msg_update, "1/1"), home.findViewById<TextView>(ViewIds.btnUpdate).text.toString())
        assertEquals("0168 123 4567", provider.numberOf(1))
    }

    @Test
    fun everyContactHasARowWhenAdSlotsOutnumberTheAdViews() {
        // 100 contacts but only two AdViews. itemCount includes the ad slots, and every position
        // of view type 1 must map through adjustPosition to the contacts 0 to 99 in order, each
        // once.
        val adapter = ContactsAdapter(TestSupport.app).apply {
            // For index 7 the old number is 01681234507 and the new one 0381234007.
            contacts = List(100) { Phone(it, it, 2, "Name $it", "016812345%02d".format(it), "0381234%03d".format(it), Carrier.VIETTEL) }
            adViews = arrayListOf(AdView(TestSupport.app, null), AdView(TestSupport.app, null))
        }
        val shown = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }.map { adapter.adjustPosition(it) }
        assertEquals((0 until 100).toList(), shown)
    }

    @Test
    fun type3ShowsTheNumberWithOnlyItsLeadingZeroRemoved() {
        // For "+84 901 203 040", the old text must read "(+84" and the new text "0) 901203040".
        // Together the row shows the country code, then 0 in its place, then the rest of the
        // digits. The carrier view is INVISIBLE, so it keeps its space.
        TestSupport.contacts(1L to "+84 901 203 040")
        val home = openContacts(ViewIds.btnRevertZero)
        val list = home.findViewById<RecyclerView>(ViewIds.rvContacts)
        TestSupport.idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("(+84", row.findViewById<TextView>(ViewIds.txtPhone).text.toString())
        assertEquals("0) 901203040", row.findViewById<TextView>(ViewIds.txtNewPhone).text.toString())
        assertEquals(View.INVISIBLE, row.findViewById<View>(ViewIds.txtCarrier).visibility)
    }

    @Test
    fun nothingFoundOrAFailedScanShowsNotFoundAndItsBackButtonGoesBack() {
        // 0381234567 already has the new prefix, so the change scan lists nothing.
        TestSupport.contacts(1L to "0381234567")
        val home = openContacts(ViewIds.btnChange)
        val message = home.findViewById<TextView>(ViewIds.txtMessage)
        TestSupport.idleUntil { message.visibility == View.VISIBLE && message.text.isNotEmpty() }
        assertEquals(home.getString(R.string.not_found), message.text.toString())
        // Back from the message returns to the scan screen, and the list is no longer in the view
        // tree.
        click(home, ViewIds.btnBackMessage)
        assertTrue(home.findViewById<View>(ViewIds.btnScan) != null)
        assertFalse(home.findViewById<View>(ViewIds.rvContacts) != null)

        // Left at once, before the update button's 2-second refresh, which then finds no screen.
        home.findViewById<View>(ViewIds.btnScan).performClick()
        // The back press is posted, so it runs after work already queued by the click. idle() then
        // runs the delayed refresh, which must cope with the screen being gone.
        home.window.decorView.post { home.onBackPressed() }
        TestSupport.idle()
        assertTrue(home.findViewById<View>(ViewIds.btnScan) != null)

        // Contacts that cannot be read end the scan the same way.
        TestSupport.contacts(kind = UnreadableContacts::class.java)
        // A query that throws must give the same not-found message, with the loading view hidden.
        click(home, ViewIds.btnScan)
        val again = home.findViewById<TextView>(ViewIds.txtMessage)
        TestSupport.idleUntil { again.visibility == View.VISIBLE && again.text.isNotEmpty() }
        assertEquals(home.getString(R.string.not_found), again.text.toString())
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.loadingGroup).visibility)
    }
}

/*
 * Opens the prefixes tab and checks that its list holds 21 rows, the first showing old prefix
 * 0162, new prefix 032 and carrier VIETTEL.
 */
package com.allatix.changecontacts

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.allatix.changecontacts.TestSupport.click
import com.allatix.contacts.update.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefixesTest {

    @Test
    fun tabListsTheTwentyOnePrefixes() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_prefixes)
        val list = home.findViewById<RecyclerView>(ViewIds.rvPrefix)
        // The list may still be empty when the click returns, so the looper runs until a first row
        // is laid out before the adapter is read.
        TestSupport.idleUntil { list.childCount > 0 }
        assertEquals(21, list.adapter!!.itemCount)
        // Child 0 is the first adapter item only while the list has not been scrolled.
        val row = list.getChildAt(0)
        assertEquals(listOf("0162", "032", "VIETTEL"),
            listOf(ViewIds.oldPrefix, ViewIds.newPrefix, ViewIds.carrier).map { row.findViewById<TextView>(it).text.toString() })
    }
}

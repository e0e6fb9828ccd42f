/*
 * Drives the number-check tab. A spaced old 11-digit number is converted; the result and the arrow
 * appear, and a "Check Click" event is recorded. Empty input sent with the keyboard's Done action
 * hides both and toasts the incorrect-number message.
 */
package com.allatix.changecontacts

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.allatix.changecontacts.TestSupport.click
import com.allatix.contacts.update.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckingTest {

    @Test
    fun oldNumberShowsNewOneAndAnyOtherLengthToasts() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_checking)
        val input = home.findViewById<EditText>(ViewIds.oldPhone)
        val result = home.findViewById<TextView>(ViewIds.newPhone)

        input.setText("0168 123 4567")
        click(home, ViewIds.check)
        assertEquals(View.VISIBLE, result.visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(ViewIds.arrow).visibility)
        // The spaces in "0168 123 4567" are dropped, 0168 becomes 038, and the remaining 1234567
        // follows, giving 0381234567.
        assertEquals("0381234567", result.text.toString())
        assertEquals("Check Click", TestSupport.customEvents().last())

        input.setText("")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        TestSupport.idle()
        assertEquals(View.GONE, result.visibility)
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.arrow).visibility)
        assertEquals(home.getString(R.string.incorrect_number), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Opens the info tab of the home screen and checks that each row starts the expected activity and
 * records the expected analytics event. Every check reads the newest started intent and the last
 * recorded Answers event, so each click must be followed by its own checks before the next click.
 */
package com.allatix.changecontacts

import android.content.Intent
import app.resources.ViewIds
import com.allatix.changecontacts.TestSupport.click
import com.allatix.contacts.update.BuildConfig
import com.allatix.contacts.update.R
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.RatingEvent
import com.crashlytics.android.answers.ShareEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoTest {

    @Test
    fun eachRowDoesItsAction() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_info)
        // Each call pops the next intent that home started, so it must be called exactly once per
        // click; otherwise later assertions read a stale intent.
        val started = { shadowOf(home).nextStartedActivity }

        click(home, ViewIds.actionSharing)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the !! fails the test if it
        // is absent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.getString(R.string.share_message, "https://amp.phone-convert.example"), share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(Answers.events().last() is ShareEvent)

        click(home, ViewIds.actionRating)
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, started().dataString)
        assertTrue(Answers.events().last() is RatingEvent)

        // Each of these three rows must log a custom event named by its map value and then open an
        // https page.
        val links = mapOf(ViewIds.actionWebsite to "Website", ViewIds.actionMore to "Other Apps", ViewIds.actionAbout to "About")
        for ((id, event) in links) {
            click(home, id)
            assertEquals(event, TestSupport.customEvents().last())
            val view = started()
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertTrue(view.dataString!!.startsWith("https://"))
        }
    }
}

/*
 * Checks the results screen reached after a scan: its message with the count, its share, rate and
 * contacts buttons, where Back leads, and the share/rate prompt that shows only once. Each test
 * opens the features tab, then navigates straight to scan and results with hand-made arguments
 * instead of running a real scan.
 */
package com.allatix.changecontacts

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.resources.ViewIds
import app.ui.ShareRateDialog
import com.allatix.changecontacts.TestSupport.click
import com.allatix.changecontacts.ui.convert.ResultsFragment
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.BuildConfig
import com.allatix.contacts.update.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResultsTest {

    /**
     * Finds the nav controller through a view on the features screen and pushes scan then results
     * with type 0, count 3 and title "T". It then returns the fragment now shown in the tab.
     */
    private fun openResults(home: HomeActivity): ResultsFragment {
        val navController = Navigation.findNavController(home.findViewById(ViewIds.btnChange))
        navController.navigate(R.id.scan, Bundle().apply { putInt("type", 0); putString("title", "T") })
        navController.navigate(R.id.results, Bundle().apply { putInt("count", 3); putString("title", "T") })
        // Fragment transactions from navigate are queued on the main looper, so idle lets them run
        // before currentScreen reads the tab.
        TestSupport.idle()
        return home.currentScreen() as ResultsFragment
    }

    @Test
    fun resultsShowTheCountAndBackLandsOnTheFeatures() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        openResults(home)
        // The count 3 passed in openResults is formatted into message_done.
        assertEquals(home.getString(R.string.message_done, 3), home.findViewById<TextView>(ViewIds.tvDoneMessage).text.toString())

        click(home, ViewIds.btnShare)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)
        click(home, ViewIds.btnRate)
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(home).nextStartedActivity.dataString)
        click(home, ViewIds.btnOpenContacts)
        // Under this test, the contacts button ends in the action_not_available toast rather than
        // a started activity.
        assertEquals(home.getString(R.string.action_not_available), ShadowToast.getTextOfLatestToast())

        click(home, ViewIds.btnBack)
        val navController = Navigation.findNavController(home.findViewById(ViewIds.btnChange))
        assertEquals(R.id.enterNumber, navController.currentDestination!!.id)
        // false means nothing above enterNumber was left to pop, so Back removed scan and results
        // from the stack.
        assertFalse("scan and results are gone", navController.popBackStack())
    }

    @Test
    fun promptShowsOnceAndItsShareButtonShares() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        val results = openResults(home)
        // The prompt appears some time after the results screen opens, so the looper runs until
        // the dialog fragment is attached.
        TestSupport.idleUntil { results.childFragmentManager.findFragmentByTag("ShareRateDialog") != null }
        val dialog = results.childFragmentManager.findFragmentByTag("ShareRateDialog") as ShareRateDialog
        dialog.requireDialog().findViewById<View>(ViewIds.btnShareApp).performClick()
        TestSupport.idle()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing from the prompt stores IS_SHARE_RATE and dismisses the dialog.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).contains("IS_SHARE_RATE"))
        assertNull(results.childFragmentManager.findFragmentByTag("ShareRateDialog"))

        click(home, ViewIds.btnBack)
        val again = openResults(home)
        // A real 2.5 s sleep followed by idle gives any delayed prompt its chance to be posted;
        // none may appear on the second visit.
        Thread.sleep(2500)
        TestSupport.idle()
        assertNull(again.childFragmentManager.findFragmentByTag("ShareRateDialog"))
    }
}

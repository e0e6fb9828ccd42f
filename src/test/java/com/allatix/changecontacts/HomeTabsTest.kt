/*
 * Checks bottom navigation. Only the selected tab's screens are in the view tree. Reselecting a
 * tab pops it back to its start screen. An up arrow appears only below a start screen. Back first
 * pops within a tab, then returns to the first tab, then finishes. A second test opens home from a
 * deep link into the articles graph and expects the details screen to stay current.
 */
package com.allatix.changecontacts

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavDeepLinkBuilder
import app.resources.ViewIds
import com.allatix.changecontacts.ui.article.ArticleDetailsFragment
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.changecontacts.TestSupport.click
import com.allatix.contacts.update.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Test
    fun tabsSwitchReselectPopsToStartAndBackReturnsToFirstTab() {
        val home = TestSupport.launchHome()
        val toolbar = home.findViewById<Toolbar>(ViewIds.toolbar)
        // Tests whether the view is present in the tree at all, not whether it is visible.
        fun shows(id: Int) = home.findViewById<View>(id) != null

        click(home, R.id.nav_checking)
        assertTrue(shows(ViewIds.oldPhone))
        assertTrue(!shows(ViewIds.rvArticles))
        click(home, R.id.nav_articles)
        assertTrue(shows(ViewIds.rvArticles))
        assertTrue(!shows(ViewIds.oldPhone))

        click(home, R.id.nav_features)
        assertNull(toolbar.navigationIcon)
        click(home, ViewIds.btnChange)
        assertTrue(shows(ViewIds.btnScan))
        assertNotNull("an up arrow below the tab's start screen", toolbar.navigationIcon)
        click(home, R.id.nav_features)
        assertTrue("reselecting the tab pops to its start", shows(ViewIds.btnChange))
        assertTrue(!shows(ViewIds.btnScan))

        click(home, ViewIds.btnChange)
        // The first Back pops from scan to the tab's start screen. The second switches to the
        // articles tab instead of leaving. The third, on that first tab, finishes the activity.
        home.onBackPressed()
        TestSupport.idle()
        assertTrue("Back pops within the tab", shows(ViewIds.btnChange))
        home.onBackPressed()
        TestSupport.idle()
        assertEquals(R.id.nav_articles, home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertTrue(shows(ViewIds.rvArticles))
        home.onBackPressed()
        TestSupport.idle()
        assertTrue("Back on the first tab leaves", home.isFinishing)
    }

    @Test
    fun deepLinkIntoTheSelectedTabKeepsTheLinkedScreen() {
        // editIntentAt(0) returns the first intent of the built task stack, the one that opens
        // HomeActivity with the link.
        val link = NavDeepLinkBuilder(TestSupport.app).setComponentName(HomeActivity::class.java)
            .setGraph(R.navigation.nav_articles).setDestination(R.id.article_details).createTaskStackBuilder().editIntentAt(0)
        val home = TestSupport.launchHome(link)
        TestSupport.idle()
        assertTrue(home.currentScreen() is ArticleDetailsFragment)
    }
}

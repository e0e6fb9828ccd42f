/*
 * Checks a cold start under Robolectric. The launcher intent must name the splash screen. The
 * splash must start the home screen and finish itself within 600 ms of main-looper time. Home must
 * then list the five bottom tabs in a fixed order and contain the articles list.
 * TestSupport.articlesServer() is called before anything is launched.
 */
package com.allatix.changecontacts

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.allatix.changecontacts.ui.SplashActivity
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherSplashHandsOnToHomeWithFiveTabs() {
        TestSupport.articlesServer()
        val app = TestSupport.app
        assertTrue(app is ChangeContactsApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Runs main-thread work due within 600 ms, which must include the splash's hand-off.
        // Otherwise nextStartedActivity is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Home is built from the very intent the splash started, so whatever that intent carries
        // reaches home unchanged.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        assertEquals(listOf(R.id.nav_articles, R.id.nav_features, R.id.nav_checking, R.id.nav_prefixes, R.id.nav_info),
            (0 until menu.size()).map { menu.getItem(it).itemId })
        assertNotNull(home.findViewById<RecyclerView>(ViewIds.rvArticles))
    }
}

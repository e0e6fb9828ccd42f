/*
 * Launches the app the way the launcher would and follows it from the splash screen to home. Once
 * the articles list has rows, it prints the toolbar title, the tab titles and every visible text
 * of the current screen, then saves a PNG of the whole window under target. Native graphics mode
 * is needed so that drawing the decor view into a bitmap yields real pixels.
 */
package com.allatix.changecontacts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources.ViewIds
import com.allatix.changecontacts.ui.SplashActivity
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): runs the app as a phone would and shows its first screen. Not part of `mvn test`;
 * run it alone with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Starts the articles server and points the app at it, and loads the sample contacts, so
        // the home screen has data to show.
        TestSupport.articlesServer()
        TestSupport.contacts().loadSampleContacts()
        val app = TestSupport.app
        // The launch intent comes from the package manager, so it is the one the manifest's
        // launcher entry yields.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Home is built from the intent the splash started, so any extras the splash passes along
        // reach it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Articles arrive from the server in the background; the loop waits for a first row, or
        // fails after idleUntil's 6 s default.
        TestSupport.idleUntil { (home.findViewById<View>(ViewIds.rvArticles) as ViewGroup).childCount > 0 }

        println("Toolbar: " + home.findViewById<Toolbar>(ViewIds.toolbar).title)
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })
        println("Screen:")
        texts(home.findViewById(R.id.nav_host_container)).forEach { println("  $it") }

        val root = home.window.decorView
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // The quality value 100 has no effect for PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    /**
     * Collects texts depth-first in child order. A hidden view drops its whole subtree, blank
     * texts are skipped, and the TextView case is tested before ViewGroup, so buttons count as
     * text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

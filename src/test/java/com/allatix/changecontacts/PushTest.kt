/*
 * Drives the Firebase messaging service and the splash screen with hand-built push payloads. It
 * checks the notification that is posted, the message screen it opens, and the analytics events
 * along the way. The push map holds the data fields shared by the tests, and each test adds its
 * own notification or title fields before wrapping the map in a RemoteMessage or a launch intent.
 * Notifications are read back from the shadow NotificationManager, so later messages are judged by
 * what is posted after earlier ones.
 */
package com.allatix.changecontacts

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.model.NotificationMessage
import app.resources.ViewIds
import com.allatix.changecontacts.fcm.MyFirebaseMessagingService
import com.allatix.changecontacts.ui.SplashActivity
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity
import com.allatix.contacts.update.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * message_id ends up as NotificationMessage.id, as the 7L check below shows; button and link
     * drive the action button on the message screen.
     */
    private val push = mapOf("from" to "sender", "google.message_id" to "0:1", "message_id" to "7",
        "banner_url" to "https://content.example/banner.png", "button" to "Read more", "link" to "https://www.phone-convert.example/a/7")

    /**
     * RemoteMessage is built from a Bundle, so every value is put as a String.
     */
    private fun bundle(values: Map<String, String>) = Bundle().apply { values.forEach { (k, v) -> putString(k, v) } }

    private fun notifications() =
        shadowOf(TestSupport.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun messageWithBannerPostsNotificationThatOpensTheMessageScreen() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // gcm.notification.title and gcm.notification.body are the keys RemoteMessage reads for
        // its notification part.
        service.onMessageReceived(RemoteMessage(bundle(push + mapOf("gcm.notification.title" to "New prefixes", "gcm.notification.body" to "Update now"))))
        // single() fails if the service posted no notification or more than one.
        val notification = notifications().single()
        assertEquals("New prefixes", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Update now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Auto-cancel must be set so a tap removes the notification.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(TestSupport.app.getString(R.string.notification_channel_id), notification.channelId)

        // savedIntent is the intent held inside the PendingIntent, which is what a tap would
        // launch.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val message = intent.getParcelableExtra<NotificationMessage>("MESSAGE_ARG")!!
        assertEquals(7L, message.id)
        // The screen is built from that same intent, so the test follows the path a tap takes.
        val screen = Robolectric.buildActivity(NotificationDetailsActivity::class.java, intent).setup().get()
        // Advances the main looper by 500 ms of scheduled time, so delayed work has run before the
        // ad view's alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1f, screen.findViewById<View>(ViewIds.adNotification).alpha)
        assertEquals("New prefixes", screen.title)
        assertEquals("Update now", screen.findViewById<TextView>(ViewIds.txtBody).text.toString())
        val button = screen.findViewById<Button>(ViewIds.btnAction)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Read more", button.text.toString())
        button.performClick()
        // The article link opens with hidetoolbar=1 appended as its query.
        assertEquals("https://www.phone-convert.example/a/7?hidetoolbar=1", shadowOf(screen).nextStartedActivity.dataString)
        // Opening the screen and tapping the button must log these two events in this order.
        assertEquals(listOf("Open Notification", "Read Article"), TestSupport.customEvents().takeLast(2))

        // Back shows the loaded interstitial, with the toast, and leaves.
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.msg_ad_support), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        // A later message replaces the notification, and tapping it opens the later message.
        service.onMessageReceived(RemoteMessage(bundle(push + mapOf("message_id" to "8", "gcm.notification.body" to "Later"))))
        // single() here proves the later message replaced the earlier notification rather than
        // being added beside it.
        val later = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(8L, later.getParcelableExtra<NotificationMessage>("MESSAGE_ARG")!!.id)
    }

    @Test
    fun messageWithoutBannerOpensAnEmptyScreenAndOneWithoutNotificationPostsNothing() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Only a body is sent: there is no title and none of the data fields.
        service.onMessageReceived(RemoteMessage(bundle(mapOf("gcm.notification.body" to "Plain"))))
        val plain = notifications().last()
        // Without a title, the notification falls back to app_name.
        assertEquals(TestSupport.app.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TITLE))
        // With no data fields, no NotificationMessage is attached to the tap intent.
        assertNull(shadowOf(plain.contentIntent).savedIntent.getParcelableExtra<NotificationMessage>("MESSAGE_ARG"))
        // push alone has no gcm.notification keys, so nothing is posted and the newest
        // notification still reads "Plain".
        service.onMessageReceived(RemoteMessage(bundle(push)))
        assertEquals("Plain", notifications().last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun splashStartedByAPushOpensTheMessageScreenOverHome() {
        // Here the payload arrives as launch extras, with title and body under plain keys rather
        // than gcm.notification ones.
        val extras = push + mapOf("title" to "New prefixes", "body" to "Update now")
        val launch = Intent(TestSupport.app, SplashActivity::class.java).putExtras(bundle(extras))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(splash.isFinishing)
        // Drains every intent the splash started; the sequence ends when nextStartedActivity
        // returns null.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        // Both screens must be started; comparing them as a set ignores the order.
        assertEquals(setOf(NotificationDetailsActivity::class.java.name, HomeActivity::class.java.name),
            started.map { it.component?.className }.toSet())
        val details = started.first { it.component?.className == NotificationDetailsActivity::class.java.name }
        assertEquals("New prefixes", details.getParcelableExtra<NotificationMessage>("MESSAGE_ARG")!!.title)
    }
}

/*
 * Splash screen that scales the logo in over 300 ms and, after 500 ms, posts a SplashRunnable on
 * the logo view. The companion holds helpers that take the activity. hasGoogleMessageId checks the
 * launch intent for a google.message_id extra. openNotificationIfPresent rebuilds a
 * NotificationMessage from the launch extras and opens the details screen on top of its parent
 * stack. goHome and navigateToHome leave the splash for HomeActivity.
 */
package com.allatix.changecontacts.ui

import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.model.NotificationMessage
import app.resources.ViewIds
import app.ui.SplashRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity
import com.allatix.contacts.update.R

class SplashActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        findViewById<ImageView>(ViewIds.ivLogo).animate()
                .setDuration(300)
                .scaleX(1f).scaleY(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()

        // postDelayed runs the runnable on the main thread after 500 ms, once the 300 ms animation
        // has ended.
        findViewById<ImageView>(ViewIds.ivLogo).postDelayed(SplashRunnable(this), 500)

    }

    companion object {

        fun hasGoogleMessageId(activity: SplashActivity): Boolean {
            val extras = activity.intent.extras
            // True only when the launch intent has extras that contain google.message_id.
            return !(extras == null || activity.intent == null || activity.intent.extras == null || !activity.intent.extras!!.containsKey("google.message_id"))
        }

        fun openNotificationIfPresent(activity: SplashActivity): Bundle? {
            val extras: Bundle? = activity.intent?.extras

            // With no extras it returns null and navigates nowhere, so the caller decides what
            // happens next.
            if (extras == null) return null

            // Each field falls back to a default, e.g. no message_id gives 0L and no title gives
            // an empty string.
            val message_id = extras.getString("message_id", "0").toLong()
            val banner_url = extras.getString("banner_url", "")
            val button = extras.getString("button", "")
            val link = extras.getString("link", "")
            val title = extras.getString("title", "")
            val notification = extras.getString("body", "")

            val msgObject = NotificationMessage(message_id, title, notification, banner_url, button, link)

            try {

                val intent = Intent(activity, NotificationDetailsActivity::class.java)
                intent.putExtra("MESSAGE_ARG", msgObject)

                val stackBuilder = TaskStackBuilder.create(activity)
                // Puts any parent activities declared for NotificationDetailsActivity beneath it,
                // so Back leads to them instead of leaving the app.
                stackBuilder.addNextIntentWithParentStack(intent)

                stackBuilder.startActivities()

                activity.finish()
                activity.overridePendingTransition(0, R.anim.fade_out)
            } catch (e: Exception) {
                // If starting the activities throws, the user is sent home instead.
                activity.navigateToHome()
            }

            // Returns the extras whether the details screen or home was opened.
            return extras
        }

        fun goHome(activity: SplashActivity) {
            activity.navigateToHome()
        }

    }

    fun navigateToHome() {
        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        startActivity(intent)
        finish()
        // No enter animation plus fade_out on exit makes the splash fade away.
        overridePendingTransition(0, R.anim.fade_out)
    }


}

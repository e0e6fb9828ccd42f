/*
 * Shows one notification message taken from the launching intent, with its title, body, an
 * optional action button and a banner image that both open the message link. The screen also
 * carries a banner ad and an interstitial. onCreate fills the views, loads both ads and logs an
 * analytics event. openArticleLink logs a read event and passes the link, with a hidetoolbar=1
 * query parameter added, to Q.a. On back, a loaded interstitial is shown with a toast before the
 * usual back handling.
 */
package com.allatix.changecontacts.ui.notification

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core.Analytics
import app.model.NotificationMessage
import app.ui.notification.NotificationAdAnimator
import app.ui.notification.NotificationBackClickListener
import app.ui.notification.NotificationNavigateUpAction
import b.z.Q
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.crashlytics.android.answers.CustomEvent
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import androidx.core.app.NavUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_notification_details.*
import timber.log.Timber

@Suppress("NAME_SHADOWING")
class NotificationDetailsActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun openLinkFor(activity: NotificationDetailsActivity, link: String) = activity.openArticleLink(link)

        /**
         * Leaves the message screen for its parent, the home screen.
         */
        fun navigateUp(activity: NotificationDetailsActivity) = NavUtils.navigateUpFromSameTask(activity)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)


    /**
     * Set in onCreate; onBackPressed reads it, so it must be assigned before any back press.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()
        mInterstitialAd.loadAd(adRequest)
        Timber.d("loadInterstitialAd")
    }

    override fun onBackPressed() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            Toast.makeText(this, getString(R.string.msg_ad_support), Toast.LENGTH_LONG).show()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_details)

        MobileAds.initialize(this, getString(R.string.ad_mob_app_id))

        btnClose.setOnClickListener(
            NotificationBackClickListener(this)
        )

        // A missing extra leaves the message null and skips the whole block, so the title, body,
        // button and image keep their layout defaults.
        val message = intent.getParcelableExtra<NotificationMessage>("MESSAGE_ARG")
        message?.let { msg ->
            title = msg.title
            txtBody.text = msg.body

            // The button text is replaced only when both the link and the action text are
            // non-empty; with a link but empty text, the button shows its layout text.
            if (msg.link.isNotEmpty() && msg.actionText.isNotEmpty()) {
                btnAction.text = msg.actionText
            }

            // With an empty link, the button's visibility is left as laid out and neither the
            // button nor the banner gets a click handler.
            if (msg.link.isNotEmpty()) {
                btnAction.visibility = View.VISIBLE
                btnAction.setOnClickListener {
                    openArticleLink(msg.link)
                }
                ivBanner.setOnClickListener {
                    openArticleLink(msg.link)
                }
            }

            // isNotBlank skips whitespace-only URLs; the placeholder shows while loading and also
            // on a failed load.
            if (msg.imageUrl.isNotBlank()) {
                Glide
                    .with(this)
                    .load(msg.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(ivBanner)
            }
        }

        //load banner ads
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()
        adNotification.loadAd(adRequest)
        adNotification.adListener = NotificationAdAnimator(this)

        // Created after the banner request, and its listener is set before the first load starts.
        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = getString(R.string.ad_fullscreen_unit)
        }
        mInterstitialAd.adListener = NotificationNavigateUpAction(this)
        loadInterstitialAd()

        // Logged on every creation of this screen, including one with no message extra.
        Analytics.logCustomEvent("Open Notification")
    }

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes of any held subscriptions and leaves the container reusable.
        disposables.clear()
    }

    fun openArticleLink(link: String) {
        Analytics.answers.logCustom(
            CustomEvent("Read Article")
                .apply {
                    putCustomAttribute("link", link)
                    putCustomAttribute("type", "notification")
                }
        )
        // appendQueryParameter adds hidetoolbar=1 after any existing query parameters and keeps
        // them, so a link that already has a query ends with one more parameter.
        Q.a(this, Uri.parse(link).buildUpon().appendQueryParameter("hidetoolbar", "1").build().toString())
    }
}

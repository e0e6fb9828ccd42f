/*
 * Base for fragments that inflate the layout named by getLayoutResId and tie their RxJava
 * subscriptions to the view's lifetime. It also offers shared actions: opening a link or the store
 * page with a toast fallback, sharing the app through a chooser, and asking a hosting HomeActivity
 * to show an interstitial ad.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import com.crashlytics.android.answers.RatingEvent
import com.crashlytics.android.answers.ShareEvent
import app.core.Analytics
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.BuildConfig
import com.allatix.contacts.update.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {


    /**
     * Cleared, not disposed, in onDestroyView, so it keeps accepting new subscriptions when the
     * view is created again.
     */
    val disposables = CompositeDisposable()
    /**
     * Must first be read while attached to an AppCompatActivity; the lazy value is then kept for
     * the fragment's lifetime.
     */
    val actionBar by lazy {  (activity as AppCompatActivity).supportActionBar }

    abstract fun getLayoutResId(): Int

    fun openLink(link: String){
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // When no app can open the link, a toast is shown instead of launching; an
            // ActivityNotFoundException ends the same way.
            if (browserIntent.resolveActivity(requireActivity().packageManager) == null) {
                showToast(getString(R.string.action_not_available))
                return
            }
            startActivity(browserIntent)
        }catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.action_not_available))
        }
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    fun openAppStore() {
        Analytics.answers.logRating(RatingEvent())
        try {
            // The market scheme is tried first; any exception falls back to the web link formatted
            // from app_store_link with the application id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        } catch (e: Exception) {
            openLink(getString(R.string.app_store_link, BuildConfig.APPLICATION_ID))
        }
    }

    fun shareApp() {
        Analytics.answers.logShare(ShareEvent())
        val shareMessage = getString(R.string.share_message, "https://amp.phone-convert.example")
        val shareBuilder = ShareCompat.IntentBuilder.from(requireActivity())
        shareBuilder.setChooserTitle(R.string.share_title)
        shareBuilder.intent.setType("text/plain")
        shareBuilder.intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        shareBuilder.startChooser()
    }

    fun notifyHomeActivity() {
        // Does nothing when detached or when hosted by any activity other than HomeActivity.
        if(!isDetached) {
            val activity = activity
            if (activity is HomeActivity) {
                activity.showInterstitialAd()
            }
        }
    }
}

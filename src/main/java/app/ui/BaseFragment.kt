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
import b.b.a.m_2
import b.i.a.q
import c.c.a.a.D
import c.c.a.a.S
import app.core.Analytics
import com.allatix.changecontacts.ui.home.HomeActivity
import com.allatix.contacts.update.BuildConfig
import com.allatix.contacts.update.R
import e.b.b.a_2

abstract class BaseFragment : Fragment() {


    val disposables = a_2()
    val actionBar by lazy {  (j() as m_2).k() }

    abstract val layoutResId: Int

    fun openLink(link: String){
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            if (browserIntent.resolveActivity(na().packageManager) == null) {
                showToast(a(R.string.action_not_available))
                return
            }
            a(browserIntent)
        }catch (e: ActivityNotFoundException) {
            showToast(a(R.string.action_not_available))
        }
    }

    fun showToast(message: String) {
        Toast.makeText(q(), message, Toast.LENGTH_LONG).show()
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun X() {
        super.X()
        disposables.a()
    }

    fun openAppStore() {
        Analytics.getInstance().a(D())
        try {
            a(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        } catch (e: Exception) {
            openLink(a(R.string.app_store_link, BuildConfig.APPLICATION_ID))
        }
    }

    fun shareApp() {
        Analytics.getInstance().a(S())
        val shareMessage = a(R.string.share_message, "https://amp.phone-convert.example")
        val shareBuilder = q(na())
        shareBuilder.c = shareBuilder.a.getText(R.string.share_title)
        shareBuilder.b.setType("text/plain")
        shareBuilder.b.putExtra(Intent.EXTRA_TEXT, shareMessage as CharSequence)
        shareBuilder.a()
    }

    fun notifyHomeActivity() {
        if(!O()) {
            val activity = j()
            if (activity is HomeActivity) {
                activity.showInterstitialAd()
            }
        }
    }
}

/*
 * Handles a tap on the information link. It reads the link from string resources and logs a "Read
 * Article" custom event of type "alert". It then passes the link, with "?hidetoolbar=1" appended
 * as text, to Q.a.
 */
package app.contacts.convert

import android.view.View
import android.widget.TextView
import app.core.Analytics
import b.z.Q
import com.crashlytics.android.answers.CustomEvent
import com.allatix.changecontacts.ui.convert.ScanFragment
import com.allatix.contacts.update.R

class InformationLinkClickListener(private val view: TextView, private val fragment: ScanFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The link is read at click time, so the fragment must still be attached; otherwise
        // getString throws IllegalStateException.
        val link = fragment.getString(R.string.information_link)
        Analytics.instance.answers.logCustom(
            CustomEvent("Read Article")
                .putCustomAttribute("link", link)
                .putCustomAttribute("type", "alert")
        )
        // The context comes from the stored view, not from the clicked view v.
        Q.a(view.context, link + "?hidetoolbar=1")
    }
}

/*
 * Converts a phone number that the user types and shows the result next to an arrow. It also loads
 * a banner ad. The Check button and the editor action on the old-number field each get a listener
 * that holds this fragment. onCheckClick logs an analytics event and passes the typed text through
 * Q.h. Only a result of exactly 11 characters is shown, through withNewPrefix4. That success path
 * also hides the keyboard and schedules CheckingRunnable 1.5 seconds later. Any other length hides
 * the result views and shows a toast.
 */
package com.allatix.changecontacts.ui.checking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.resources.ViewIds
import app.core.Analytics
import app.core.withNewPrefix4
import app.ui.BaseFragment
import app.ui.checking.CheckingClickListener
import app.ui.checking.CheckingEditorActionListener
import app.ui.checking.CheckingRunnable
import b.z.Q
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class CheckingFragment(
    @LayoutRes private var layoutId: Int = R.layout.fragment_checking
) : BaseFragment() {

    override fun getLayoutResId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBar?.title = ""

        requireView().findViewById<Button>(ViewIds.check)
            .setOnClickListener(CheckingClickListener(this))
        requireView().findViewById<EditText>(ViewIds.oldPhone)
            .setOnEditorActionListener(CheckingEditorActionListener(this))

        // The request marks one device as a test device, so ads on that device are handled as test
        // ads.
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()
        requireView().findViewById<AdView>(ViewIds.adViewBanner).loadAd(adRequest)
    }

    fun onCheckClick() {
        Analytics.logCustomEvent("Check Click")
        val oldphone = requireView().findViewById<EditText>(ViewIds.oldPhone).text.toString()
        val phone = Q.h(oldphone)

        // Any other length, including an empty result or 10 or 12 characters, goes to the else
        // branch.
        if (phone.length == 11) {
            requireView().findViewById<ImageView>(ViewIds.arrow).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.newPhone).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.newPhone).text = phone.withNewPrefix4()
            // Hide the soft keyboard
            val activity: Activity = requireActivity()
            val currentFocus = activity.currentFocus
            // If no view holds focus, there is no window token to pass and the keyboard is left
            // alone.
            if (currentFocus != null) {
                // The safe cast yields null instead of throwing, and the null-safe call then skips
                // hiding.
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            // The runnable is posted only on the success path and runs on the field's message
            // queue 1500 ms later.
            requireView().findViewById<EditText>(ViewIds.oldPhone).postDelayed(CheckingRunnable(this), 1500)
        } else {
            // Hiding both views clears a result left over from an earlier valid check.
            requireView().findViewById<ImageView>(ViewIds.arrow).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.newPhone).visibility = View.GONE
            showToast(getString(R.string.incorrect_number))
        }
    }

    /**
     * Runs a moment after a number was converted: the home screen offers its interstitial.
     */
    fun onEditorDone() {
        // Only forwards the call, so this fragment holds no state of its own for it.
        notifyHomeActivity()
    }

}

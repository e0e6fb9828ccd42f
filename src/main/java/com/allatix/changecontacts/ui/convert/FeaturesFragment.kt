/*
 * Shows the screen for choosing an action, with four buttons. Each button gets the same listener
 * class, built with its own index from 0 to 3 and this fragment, and loads a banner ad. The title
 * is cleared on view creation, and findCachedView lets other code look up views while the view
 * exists.
 */
package com.allatix.changecontacts.ui.convert

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ViewIds
import app.core.Analytics
import app.ui.BaseFragment
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import unnamed.FeaturesClickListener as ClickListener

class FeaturesFragment(private var layoutId : Int = R.layout.fragment_features) : BaseFragment() {

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBar?.title = ""
        Analytics.instance.logCustomEvent("Feature Screen")
        // The indices 0 to 3 are the only thing that tells the four listeners apart.
        requireView().findViewById<AppCompatTextView>(ViewIds.btnChange).setOnClickListener(ClickListener(0, this@FeaturesFragment))
        requireView().findViewById<AppCompatTextView>(ViewIds.btnRevert).setOnClickListener(ClickListener(0+1, this@FeaturesFragment))
        requireView().findViewById<AppCompatTextView>(ViewIds.btnToZero).setOnClickListener(ClickListener(0+2, this@FeaturesFragment))
        requireView().findViewById<AppCompatTextView>(ViewIds.btnRevertZero).setOnClickListener(ClickListener(0+3, this@FeaturesFragment))
        // Request a Banner ads
        val adView = requireView().findViewById<AdView>(ViewIds.adViewBanner)
        val adRequest = AdRequest.Builder().addTestDevice("C06716D1F441C56791E4AA0C90C6346F").build()
        adView.loadAd(adRequest)
    }

    /**
     * Returns null once the view has been destroyed or before it has been created.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

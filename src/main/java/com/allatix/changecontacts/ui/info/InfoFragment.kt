/*
 * Shows an info screen and gives each of its five action views an InfoClickListener holding the
 * fragment and a distinct index from 0 to 4. After the views exist, it loads a banner ad into the
 * layout. The companion's static calls let other code run sharing or store opening on a given
 * fragment.
 */
package com.allatix.changecontacts.ui.info

import android.os.Bundle
import android.view.View
import app.ui.BaseFragment
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import kotlinx.android.synthetic.main.fragment_info.*
import unnamed.InfoClickListener

/**
 * Fragment containing information about the app.
 */
@Suppress("NAME_SHADOWING")
class InfoFragment(
    private val layoutResId: Int = R.layout.fragment_info
) : BaseFragment() {

    /**
     * Returns the constructor value, so the layout defaults to fragment_info unless a caller
     * passes another one with the same view ids.
     */
    override fun getLayoutResId(): Int = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actionBar?.title = ""
        // Indices follow the order sharing 0, rating 1, website 2, more 3, about 4.
        actionSharing.setOnClickListener(
            InfoClickListener(0, this)
        )
        actionRating.setOnClickListener(
            InfoClickListener(1, this)
        )
        actionWebsite.setOnClickListener(
            InfoClickListener(2, this)
        )
        actionMore.setOnClickListener(
            InfoClickListener(3, this)
        )
        actionAbout.setOnClickListener(
            InfoClickListener(4, this)
        )

        //load banner ads
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()
        adViewBanner.loadAd(adRequest)
    }

    companion object {
        @JvmStatic
        fun runShareAction(fragment: InfoFragment) = fragment.shareApp()

        @JvmStatic
        fun runRateAction(fragment: InfoFragment) = fragment.openAppStore()
    }
}

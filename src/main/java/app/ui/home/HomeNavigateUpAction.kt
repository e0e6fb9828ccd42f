/*
 * Requests a new interstitial ad through HomeActivity whenever the listened ad is closed.
 */
package app.ui.home

import com.google.android.gms.ads.AdListener
import com.allatix.changecontacts.ui.home.HomeActivity

class HomeNavigateUpAction(
    private val activity: HomeActivity
) : AdListener() {

  override fun onAdClosed() {
    HomeActivity.requestInterstitialAd(activity)
  }

}

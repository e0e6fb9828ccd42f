package app.ui.home

import c.e.b.a.a.b_2
import com.allatix.changecontacts.ui.home.HomeActivity

/**
 * Runs when the home screen asks to navigate up.
 */
class HomeNavigateUpAction(
    private val activity: HomeActivity
) : b_2() {

  override fun a() {
    // Navigating up asks the home activity to request an interstitial ad.
    HomeActivity.requestInterstitialAd(activity)
  }

}

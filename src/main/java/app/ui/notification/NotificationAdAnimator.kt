/*
 * Fades the notification ad banner to full opacity over 300 ms once an ad loads. It does nothing
 * if the view lookup returns null.
 */
package app.ui.notification

import app.resources.ViewIds
import com.google.android.gms.ads.AdListener
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity
import com.google.android.gms.ads.AdView

class NotificationAdAnimator(
    private val activity: NotificationDetailsActivity
) : AdListener() {

  override fun onAdLoaded() {
    // Fade the ad banner in once it is available
    if (activity.findCachedViewById(ViewIds.adNotification) as AdView? != null) {
      (activity.findCachedViewById(ViewIds.adNotification) as AdView).animate().alpha(1f)
          .setDuration(300)
          .start()
    }
  }

}

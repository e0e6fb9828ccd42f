/*
 * Navigates up from the notification details activity through its navigateUp when the listened ad
 * closes.
 */
package app.ui.notification

import com.google.android.gms.ads.AdListener
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity

class NotificationNavigateUpAction(
    private val activity: NotificationDetailsActivity
) : AdListener() {

  override fun onAdClosed() {
    NotificationDetailsActivity.navigateUp(activity)
  }

}

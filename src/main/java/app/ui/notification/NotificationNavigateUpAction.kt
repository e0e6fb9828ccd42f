package app.ui.notification

import c.e.b.a.a.b_2
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity

class NotificationNavigateUpAction(
    private val activity: NotificationDetailsActivity
) : b_2() {

  /**
   * Delegates up navigation to the details activity.
   */
  override fun a() {
    NotificationDetailsActivity.navigateUp(activity)
  }

}

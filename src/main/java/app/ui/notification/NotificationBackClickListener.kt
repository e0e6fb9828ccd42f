/*
 * Treats a click on the attached view as a back press on the notification details activity.
 */
package app.ui.notification

import android.view.View
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity

class NotificationBackClickListener(
    private val activity: NotificationDetailsActivity
) : View.OnClickListener {

  override fun onClick(view: View?) {
    activity.onBackPressed()
  }

}

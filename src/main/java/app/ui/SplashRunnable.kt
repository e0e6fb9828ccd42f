/*
 * When run, calls SplashActivity.openNotificationIfPresent if hasGoogleMessageId is true for the
 * activity, otherwise SplashActivity.goHome.
 */
package app.ui

import com.allatix.changecontacts.ui.SplashActivity

class SplashRunnable(val activity: SplashActivity) : Runnable {

    override fun run() {
        if (SplashActivity.hasGoogleMessageId(activity)) {
            SplashActivity.openNotificationIfPresent(activity)
        } else {
            SplashActivity.goHome(activity)
        }
    }
}

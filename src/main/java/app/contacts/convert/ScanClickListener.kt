/*
 * On a click of the scan control, this logs a "Scan Click" analytics event and then asks the scan
 * fragment to request contacts permission.
 */
package app.contacts.convert

import android.view.View
import app.core.Analytics
import com.allatix.changecontacts.ui.convert.ScanFragment

class ScanClickListener(private val fragment: ScanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.instance.logCustomEvent("Scan Click")
        fragment.forwardRequestContactsPermission()
    }
}

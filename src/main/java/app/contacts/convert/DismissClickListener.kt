/*
 * Shared dialog listener that only dismisses the dialog, whichever button fired.
 */
package app.contacts.convert

import android.content.DialogInterface

internal val DISMISS_CLICK_LISTENER = DialogInterface.OnClickListener { dialog, which ->
    dialog.dismiss()
}

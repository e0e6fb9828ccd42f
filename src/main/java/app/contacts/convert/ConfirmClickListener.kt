/*
 * Dialog button listener that closes the dialog first and then starts the fragment's update
 * action.
 */
package app.contacts.convert

import android.content.DialogInterface
import com.allatix.changecontacts.ui.convert.ContactsFragment

internal fun ConfirmClickListener(fragment: ContactsFragment) =
    DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
        fragment.onUpdateButtonClick()
    }

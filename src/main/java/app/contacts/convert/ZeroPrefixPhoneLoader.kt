/*
 * Scans every phone row and collects numbers that, after Q.i, start with 0 and have at least 10
 * characters. For each one it proposes the same number with that leading 0 swapped for +84. It
 * mirrors CountryCodePhoneLoader, which rewrites 84 to 0, and like it tags each match with
 * Carrier.UNKNOWN. ContactsViewModel runs it on subscription through Flowable.fromCallable.
 */
package app.contacts.convert

import android.provider.ContactsContract
import app.database.Carrier
import app.database.Phone
import b.z.Q
import timber.log.Timber
import java.util.concurrent.Callable

class ZeroPrefixPhoneLoader(private val viewModel: ContactsViewModel) : Callable<ArrayList<Phone>> {
    override fun call(): ArrayList<Phone> {
        val phones = ArrayList<Phone>() // numbers starting with 0
        val cr = viewModel.contentResolver
        val cursor = Q.a(cr, viewModel.phoneUri, viewModel.projection)

        // Without a cursor the result is simply empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A bad row is logged and skipped without ending the scan.
                try {
                    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                    var phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    phoneNumber = phoneNumber?.let { Q.i(it) }

                    // Length is measured on Q.i's output, not on the stored number.
                    if (phoneNumber != null && phoneNumber.length >= 10 && phoneNumber.startsWith("0")) {
                        // Example: 0912345678 becomes +84912345678, two characters longer. This
                        // replaceFirst overload matches the literal text, not a regex.
                        val newPhoneNumber = phoneNumber.replaceFirst("0", "+84")
                        if (!newPhoneNumber.equals(phoneNumber, true)) {
                            phones.add(
                                Phone(
                                    contactId,
                                    id,
                                    type,
                                    displayName,
                                    phoneNumber,
                                    newPhoneNumber,
                                    Carrier.UNKNOWN
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Timber.d(ex)
                }
            }
            cursor.close()
        }

        return phones
    }
}

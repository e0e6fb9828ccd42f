/*
 * Scans every phone row of the cursor from Q.a and collects each one whose number, after Q.i,
 * begins with 84 and has at least 10 characters. For each such row it proposes the same number
 * with that 84 swapped for 0. Each match becomes a Phone with Carrier.UNKNOWN, and
 * ContactsViewModel runs the scan through Flowable.fromCallable.
 */
package app.contacts.convert

import android.provider.ContactsContract
import app.database.Carrier
import app.database.Phone
import b.z.Q
import timber.log.Timber
import java.util.concurrent.Callable

class CountryCodePhoneLoader(private val viewModel: ContactsViewModel) : Callable<ArrayList<Phone>> {
    override fun call(): ArrayList<Phone> {
        val phones = ArrayList<Phone>() // numbers starting with 84
        val cr = viewModel.contentResolver
        val cursor = Q.a(cr, viewModel.phoneUri, viewModel.projection)

        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A failure on one row is logged and only that row is skipped; the loop goes on.
                try {
                    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    // A missing display name becomes an empty string, but a null number drops the
                    // row at the check below.
                    val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                    var phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    phoneNumber = phoneNumber?.let { Q.i(it) }

                    // Length is measured on Q.i's output, not on the stored number.
                    if (phoneNumber != null && phoneNumber.length >= 10 && phoneNumber.startsWith("84")) {
                        // Only the first 84 is replaced, and that is the prefix here: 84912345678
                        // becomes 0912345678, one character shorter.
                        val newPhoneNumber = phoneNumber.replaceFirst("84", "0")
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

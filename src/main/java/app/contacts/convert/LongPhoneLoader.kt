/*
 * Scans every phone row and collects numbers that, after Q.h, have 11 or more characters and no
 * plus sign, proposing the rewrite from withNewPrefix4. The carrier and date come from
 * carrierByPrefix4 and scheduleFor on the unchanged number. A row is kept only when the rewrite
 * both differs and is exactly 10 characters long. Kept entries carry their date and start selected
 * unless isUpcoming is set.
 */
package app.contacts.convert

import android.provider.ContactsContract
import app.core.carrierByPrefix4
import app.core.scheduleFor
import app.core.withNewPrefix4
import app.database.Phone
import b.z.Q
import timber.log.Timber
import java.util.concurrent.Callable

class LongPhoneLoader(private val viewModel: ContactsViewModel) : Callable<ArrayList<Phone>> {
    override fun call(): ArrayList<Phone> {
        val phones = ArrayList<Phone>() // 11 or more digits
        val cr = viewModel.contentResolver
        val cursor = Q.a(cr, viewModel.phoneUri, viewModel.projection)

        // With no cursor the list is empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // An exception from one row, including from the app.core helpers, is logged and
                // skips just that row.
                try {
                    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                    var phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    phoneNumber = phoneNumber?.let { Q.h(it) }

                    // This accepts 11 or more characters, but the check below keeps only results
                    // of exactly 10, so a 12-character number must lose two.
                    if (phoneNumber != null && phoneNumber.length >= 11 && !phoneNumber.contains("+")) {
                        val newPhoneNumber = phoneNumber.withNewPrefix4()
                        val carrier = phoneNumber.carrierByPrefix4()
                        // Date and carrier are computed before the filter, so they are worked out
                        // even for rows that get dropped.
                        val date = phoneNumber.scheduleFor
                        // Example: a kept 11-character number must shrink by one; a rewrite that
                        // stays at 11 characters fails the length test.
                        if (!newPhoneNumber.equals(phoneNumber, true) && newPhoneNumber.length == 10) {
                            val phone = Phone(
                                contactId,
                                id,
                                type,
                                displayName,
                                phoneNumber,
                                newPhoneNumber,
                                carrier
                            )
                            phone.date = date

                            // only numbers that are not upcoming start selected
                            phone.isSelected = !phone.isUpcoming
                            phones.add(
                                phone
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

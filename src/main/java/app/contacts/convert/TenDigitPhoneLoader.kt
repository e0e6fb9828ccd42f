/*
 * Scans every phone row and collects numbers that, after Q.h, are exactly 10 characters long with
 * no plus sign. It proposes the rewrite from withNewPrefix3 and tags the carrier from
 * carrierByPrefix3. It is the opposite length step to LongPhoneLoader: a number is kept only if
 * its rewrite differs and is 11 characters. Matches are marked not upcoming and returned as one
 * list.
 */
package app.contacts.convert

import android.provider.ContactsContract
import app.core.carrierByPrefix3
import app.core.withNewPrefix3
import app.database.Phone
import b.z.Q
import timber.log.Timber
import java.util.concurrent.Callable

class TenDigitPhoneLoader(private val viewModel: ContactsViewModel) : Callable<ArrayList<Phone>> {
    override fun call(): ArrayList<Phone> {
        val phones = ArrayList<Phone>() // 10 digits
        val cr = viewModel.contentResolver
        val cursor = Q.a(cr, viewModel.phoneUri, viewModel.projection)

        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Any exception on a row is logged and that row alone is skipped.
                try {
                    val contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID))
                    val id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                    var phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    phoneNumber = phoneNumber?.let { Q.h(it) }

                    if (phoneNumber != null && phoneNumber.length == 10 && !phoneNumber.contains("+")) {
                        val newPhoneNumber = phoneNumber.withNewPrefix3()
                        val carrier = phoneNumber.carrierByPrefix3()
                        // Example: a 10-character number whose rewrite is unchanged or still 10
                        // characters is dropped; only a change from 10 to 11 passes.
                        if (!newPhoneNumber.equals(phoneNumber, true) && newPhoneNumber.length == 11) {
                            val phone = Phone(
                                contactId,
                                id,
                                type,
                                displayName,
                                phoneNumber,
                                newPhoneNumber,
                                carrier
                            )
                            // This is forced to false here. isSelected is not touched, so it keeps
                            // whatever value Phone gives it.
                            phone.isUpcoming = false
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

/*
 * Rewrites stored phone numbers in the contacts provider. ContactsViewModel wraps this in a
 * Flowable, and on subscription call turns each Phone into one update of its data row. It then
 * sends all of those updates together in a single applyBatch and returns how many it sent.
 */
package app.contacts.convert

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.database.Phone
import java.util.concurrent.Callable

class ContactUpdater(
    private val viewModel: ContactsViewModel,
    private val phones: List<Phone>
) : Callable<Int> {
    override fun call(): Int {
        val cpo = ArrayList<ContentProviderOperation>()
        var index = 0

        // Update phone contacts
        for (phone in phones) {
            val batch = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)

            // The selection needs both the raw contact id and the row _ID to match, so only that
            // one data row of that contact is rewritten.
            batch.withSelection(
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID
                        + " = ? AND "
                        + ContactsContract.CommonDataKinds.Phone._ID
                        + " = ? ", arrayOf(
                    phone.contactId.toString(),
                    phone.id.toString()
                )
            )
            batch.withValue(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                phone.newPhoneNumber
            )
            // Yield points fall at index 100, 200 and so on (see isBatchBoundary); index 0 never
            // yields.
            batch.withYieldAllowed(viewModel.isBatchBoundary(index))
            cpo.add(batch.build())
            index++
        }

        viewModel.contentResolver.applyBatch(
            ContactsContract.AUTHORITY,
            cpo
        )

        // This counts the operations sent, not the rows actually changed; an empty list sends an
        // empty batch and returns 0.
        return phones.size
    }
}

/*
 * Rx consumer that hands each loaded value to the fragment; the value must be an ArrayList of
 * Phone or the cast throws.
 */
package app.contacts.convert

import app.database.Phone
import com.allatix.changecontacts.ui.convert.ContactsFragment
import io.reactivex.functions.Consumer

internal fun <T : Any> ContactListConsumer(fragment: ContactsFragment) = Consumer<T> {
    fragment.onContactsLoaded(it as ArrayList<Phone>)
}

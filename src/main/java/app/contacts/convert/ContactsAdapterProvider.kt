/*
 * Returns a factory lambda that builds a new ContactsAdapter from the fragment's context on each
 * call.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ContactsFragment

internal fun ContactsAdapterProvider(fragment: ContactsFragment) = {
    ContactsAdapter(fragment.requireContext())
}

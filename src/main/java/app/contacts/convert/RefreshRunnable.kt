/*
 * Runnable that asks the contacts fragment to refresh each time it runs.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ContactsFragment

internal fun RefreshRunnable(fragment: ContactsFragment) = Runnable {
    fragment.onRefresh()
}

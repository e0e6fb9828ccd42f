/*
 * Rx consumer that passes each emitted value, which must be an Int, to the fragment's navigation
 * callback.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ContactsFragment
import io.reactivex.functions.Consumer

internal fun <T : Any> ProgressConsumer(fragment: ContactsFragment) = Consumer<T> {
    fragment.onNavigateRequested(it as Int)
}

/*
 * Rx consumer that ignores the emitted value and puts the updating message string on the
 * fragment's loading display.
 */
package app.contacts.convert

import com.allatix.changecontacts.ui.convert.ContactsFragment
import com.allatix.contacts.update.R
import io.reactivex.functions.Consumer

internal fun <T : Any> UpdatingMessageConsumer(fragment: ContactsFragment) = Consumer<T> {
    fragment.onLoadingMessage(fragment.getString(R.string.msg_updating))
}

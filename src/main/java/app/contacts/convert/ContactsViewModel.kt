/*
 * Holds the contacts resolver and preferences for the conversion screens, and hands out Flowables
 * that run the four loaders and the updater on subscription. The loaders and ContactUpdater read
 * contentResolver, phoneUri and projection back from this object, so the lateinit fields must be
 * set, here through injectSyncer during init, before any Flowable is subscribed. Two preference
 * keys record one-time prompts, and an in-memory polling flag gates isComplete.
 */
package app.contacts.convert

import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import app.database.Phone
import app.di.AppComponentImpl
import com.allatix.changecontacts.ChangeContactsApp
import io.reactivex.Flowable

class ContactsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Reading either lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var contentResolver: ContentResolver
    lateinit var sharedPreferences: SharedPreferences
    val phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * The loaders find columns by name, so the order here does not matter, but every column they
     * read must be listed.
     */
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, // contact id
        ContactsContract.CommonDataKinds.Phone._ID, // phone id
        ContactsContract.CommonDataKinds.Phone.TYPE,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    /**
     * Throws ClassCastException if the application is not ChangeContactsApp.
     */
    init {
        ((application as ChangeContactsApp).appComponent as AppComponentImpl).injectSyncer(this)
    }

    fun updateContacts(phones: List<Phone>): Flowable<Int> {
        // fromCallable runs the updater only when subscribed, once per subscription, and emits its
        // count.
        return Flowable.fromCallable(ContactUpdater(this, phones))
    }

    // allows the batch to yield after every 100 operations
    fun isBatchBoundary(index: Int): Boolean {
        // Example: 0 gives false, 100 and 200 give true, and 150 gives false.
        return index % 100 == 0 && index != 0
    }

    /**
     * Pending means the key is absent. markScanAppDone stores false, but only the key's presence
     * counts.
     */
    fun isScanAppPending() = !sharedPreferences.contains("IS_SCAN_APP")

    fun isShareRatePending() = !sharedPreferences.contains("IS_SHARE_RATE")

    fun markScanAppDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("IS_SCAN_APP", false)
        editor.apply()
    }

    /**
     * True while the results screen polls and the share/rate prompt is still pending.
     */
    fun isComplete() = isPolling && isShareRatePending()

    /**
     * Ends the polling of the scan and results screens, so a later tick shows nothing.
     */
    fun stopPolling() {
        isPolling = false
    }

    /**
     * This starts true and nothing here sets it back, so after stopPolling, isComplete stays false
     * for this view model's life.
     */
    private var isPolling = true

    fun markShareRateDone() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("IS_SHARE_RATE", false)
        editor.apply()
    }

    fun loadCountryCodePhones(): Flowable<ArrayList<Phone>> {
        return Flowable.fromCallable(CountryCodePhoneLoader(this))
    }

    fun loadTenDigitPhones(): Flowable<ArrayList<Phone>> {
        return Flowable.fromCallable(TenDigitPhoneLoader(this))
    }

    fun loadLongPhones(): Flowable<ArrayList<Phone>> {
        return Flowable.fromCallable(LongPhoneLoader(this))
    }

    fun loadZeroPrefixPhones(): Flowable<ArrayList<Phone>> {
        return Flowable.fromCallable(ZeroPrefixPhoneLoader(this))
    }
}

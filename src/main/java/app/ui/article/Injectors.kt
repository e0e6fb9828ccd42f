/*
 * Sets dependencies onto view models that already exist, by assigning their fields directly.
 * @JvmStatic lets Java code call each method straight on Injectors.
 */
package app.ui.article

import android.content.ContentResolver
import android.content.SharedPreferences
import app.contacts.convert.ContactsViewModel
import app.resources.api.ApiClient

/**
 * Field injection for the two view models, called by AppComponentImpl.
 */
object Injectors {
    @JvmStatic
    fun injectApiClient(instance: ArticlesViewModel, restService: ApiClient) {
        instance.restService = restService
    }

    @JvmStatic
    fun injectContentResolver(instance: ContactsViewModel, contentResolver: ContentResolver) {
        instance.contentResolver = contentResolver
    }

    @JvmStatic
    fun injectSharedPreferences(instance: ContactsViewModel, sharedPreferences: SharedPreferences) {
        instance.sharedPreferences = sharedPreferences
    }
}

/*
 * Navigation arguments for the contacts screen, read from a Bundle; a missing key falls back to
 * type 0 or title "Title".
 */
package app.contacts.convert

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class ContactsFragmentArgs(val type: Int = 0,
                                         val title: String = "Title") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsFragmentArgs {
            return BundleReader.fromBundle(bundle)
        }
    }

    object BundleReader {

        fun fromBundle(bundle: Bundle): ContactsFragmentArgs {
            // Sets the class loader the bundle uses when it unpacks stored values.
            bundle.classLoader = ContactsFragmentArgs::class.java.classLoader
            val type: Int = if (bundle.containsKey("type")) {
                bundle.getInt("type")
            } else {
                0
            }
            // A title key that is present but null is rejected with IllegalArgumentException
            // instead of falling back to the default.
            val title: String = if (bundle.containsKey("title")) {
                val titleArg = bundle.getString("title")
                if (titleArg != null) {
                    titleArg
                } else {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                "Title"
            }

            return ContactsFragmentArgs(type, title)
        }
    }
}

/*
 * Returns a lambda that reads the fragment's arguments when called, not when created, and throws
 * IllegalStateException if they are null.
 */
package app.contacts.convert

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun FragmentArgumentsProvider(fragment: Fragment): () -> Bundle {

    return {
        val arguments = fragment.arguments
        if (arguments != null) {
            arguments
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}

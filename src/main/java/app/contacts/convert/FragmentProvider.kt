/*
 * Wraps a fragment in a lambda that always returns that same fragment.
 */
package app.contacts.convert

import androidx.fragment.app.Fragment

internal fun FragmentProvider(fragment: Fragment): () -> Fragment {
    return { fragment }
}

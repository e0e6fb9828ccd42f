/*
 * Returns the fragment it was built with on every call, for APIs that take a producer function.
 */
package app.ui.article

import androidx.fragment.app.Fragment

class FragmentArgumentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

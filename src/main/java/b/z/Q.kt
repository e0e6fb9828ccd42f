package b.z

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * Small helpers shared by the screens, the adapters and the phone loaders.
 */
object Q {

    /**
     * Inflates a row for [parent]; the last argument is unused.
     */
    @JvmStatic
    fun a(parent: ViewGroup, layoutRes: Int, attachToRoot: Boolean, flags: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToRoot)

    /**
     * Queries every phone row with the given columns; null when no provider answers.
     */
    @JvmStatic
    fun a(resolver: ContentResolver, uri: Uri, projection: Array<String>): Cursor? =
        resolver.query(uri, projection, null, null, null)

    /**
     * Keeps the digits and "+" of a number, dropping spaces, dots, dashes and brackets.
     */
    @JvmStatic
    fun h(number: String): String = number.filter { it.isDigit() || it == '+' }

    /**
     * Keeps only the digits of a number.
     */
    @JvmStatic
    fun i(number: String): String = number.filter { it.isDigit() }

    /**
     * Opens a link in a custom tab.
     */
    @JvmStatic
    fun a(context: Context, url: String) {
        // Opens the link in a default custom tab with no options set.
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }

    /**
     * Names the host fragment of the bottom tab at [index].
     */
    @JvmStatic
    fun a(index: Int): String = "bottomNavigation#$index"

    /**
     * Finds the tab's NavHostFragment under [tag], or adds a new one for [graphId] to the container.
     */
    @JvmStatic
    fun a(fragmentManager: FragmentManager, tag: String, graphId: Int, containerId: Int): NavHostFragment {
        // The tag is the only lookup key, for example a(2) gives "bottomNavigation#2". A fragment
        // under that tag that is not a NavHostFragment makes this cast throw.
        val existing = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        if (existing != null) return existing
        val navHostFragment = NavHostFragment.create(graphId)
        // commitNow adds the fragment at once, so a second lookup with the same tag finds it
        // instead of adding a duplicate. Nothing is put on the back stack.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, tag)
            .commitNow()
        return navHostFragment
    }
}

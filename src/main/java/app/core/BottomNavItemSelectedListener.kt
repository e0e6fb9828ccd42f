/*
 * Handles reselection of a bottom navigation item by sending that tab's navigation host back to
 * its graph's start destination.
 */
package app.core

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavItemSelectedListener(
    private val items: SparseArray<String>,
    private val fragmentManager: FragmentManager) : BottomNavigationView.OnNavigationItemReselectedListener {


  override fun onNavigationItemReselected(item: MenuItem) {
    val tag: String = items.get(item.itemId)
    // The item id must map to a tag whose fragment is a NavHostFragment, or this cast throws.
    val navHost = fragmentManager.findFragmentByTag(tag) as NavHostFragment
    val navController = navHost.navController
    val navGraph = navController.graph
    // With inclusive false, the start destination stays and only screens above it are popped.
    navController.popBackStack(navGraph.startDestination, false)
  }
}

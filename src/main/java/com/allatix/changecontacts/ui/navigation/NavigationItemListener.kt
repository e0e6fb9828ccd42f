package com.allatix.changecontacts.ui.navigation

import android.view.MenuItem
import androidx.core.util.forEach
import app.core.BottomNavItemSelectedListener
import app.core.BottomNavSetup
import b.b.e.a.k_2
import b.t.b.c_2
import com.allatix.contacts.update.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Both callbacks of the menu listener; only the item-selected one does work.
 */
class NavigationItemListener(val navigationView: BottomNavigationView) : k_2.a_2 {

    override fun a(k: k_2) {

    }

    override fun a(k: k_2, item: MenuItem): Boolean {
        if (BottomNavigationView.a(navigationView) != null) {

            // Tapping the tab that is already selected resets its stack instead of switching.
            if (item.itemId == navigationView.selectedItemId) {
                val selectedListener = BottomNavigationView.a(navigationView) as BottomNavItemSelectedListener
                val tag: String = selectedListener.items.get(item.itemId) as String
                val navHost: c_2 = selectedListener.fragmentManager.a(tag) as c_2
                val navController = navHost.sa()
                val navGraph = navController.d()
                // Pops the back stack down to the graph's start destination, keeping that
                // destination itself.
                navController.a(navGraph.j, false)
                return true
            }
        }


        var selectedItem = false

        if (BottomNavigationView.b(navigationView) != null) {
            val setup = BottomNavigationView.b(navigationView) as BottomNavSetup

            // A fragment manager that reports true here cannot take a transaction, so the tap is
            // consumed unchanged.
            if (setup.fragmentManager.e()) return true

            val newTag = setup.ids.get(item.itemId) as String

            // Only a tab whose tag differs from the current one triggers a switch.
            if (newTag != setup.navGraph.a) {
                // Pops back to the entry recorded under setup.tag; flag 1 also removes that entry.
                setup.fragmentManager.a(setup.tag, 1)

                val newHost = setup.fragmentManager.a(newTag) as c_2

                if (setup.tag != newTag) {
                    val t = setup.fragmentManager.a()

                    t.a(newHost)
                    t.c(newHost)

                    // Every entry whose tag differs from the new one hides the fragment found
                    // under setup.tag.
                    setup.ids.forEach { _, tag ->

                        if ((tag != newTag)) {
                            val fragment = setup.fragmentManager.a(setup.tag)!!
                            t.b(fragment)
                        }

                    }

                    // Recorded under setup.tag, so the pop above can return to this state on a
                    // later switch.
                    t.a(setup.tag)

                    t.a(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)

                    t.a(true)
                    t.a()
                }
                setup.navGraph.a = newTag
                // True only when the newly selected tab is the one stored in setup.tag.
                setup.lookup.a = setup.navGraph.a == setup.tag
                setup.viewModelStore.a(newHost.sa())
                selectedItem = true
            }

            // Returns false after a switch and true when nothing changed.
            return !selectedItem
        }


        return false
    }
}

package app.core

import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.allatix.contacts.update.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Receives selection of bottom navigation items and switches to the selected tab's host.
 */
class BottomNavSetup(
    private val fragmentManager: FragmentManager
    , private val graphIdToTagMap: SparseArray<String>
    , private val firstFragmentTag: Ref.ObjectRef<String?>
    , private val firstFragmentGraphTag: String
    , private val isOnFirstFragment: Ref.BooleanRef
    , private val selectedLiveData: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    var selectedItem = false

    // A fragment manager that reports true here cannot take a transaction, so the tap is
    // consumed unchanged.
    if (fragmentManager.isStateSaved) return false

    val newTag = graphIdToTagMap.get(item.itemId)

    // Only a tab whose tag differs from the current one triggers a switch.
    if (newTag != firstFragmentTag.element) {
      // Pops back to the entry recorded under the first tab's tag, that entry included.
      fragmentManager.popBackStack(firstFragmentGraphTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

      val newHost = fragmentManager.findFragmentByTag(newTag) as NavHostFragment

      if (firstFragmentGraphTag != newTag) {
        val t = fragmentManager.beginTransaction()

        t.attach(newHost)
        t.setPrimaryNavigationFragment(newHost)

        // Every entry whose tag differs from the new one hides the fragment found
        // under the first tab's tag.
        graphIdToTagMap.forEach { _, tag ->

          if ((tag != newTag)) {
            val fragment = fragmentManager.findFragmentByTag(firstFragmentGraphTag)!!
            t.detach(fragment)
          }

        }

        // Recorded under the first tab's tag, so the pop above can return to this state on a
        // later switch.
        t.addToBackStack(firstFragmentGraphTag)

        t.setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)

        t.setReorderingAllowed(true)
        t.commit()
      }
      firstFragmentTag.element = newTag
      // True only when the newly selected tab is the first tab.
      isOnFirstFragment.element = firstFragmentTag.element == firstFragmentGraphTag
      selectedLiveData.value = newHost.navController
      selectedItem = true
    }

    // Returns true after a switch and false when nothing changed.
    return selectedItem
  }

}

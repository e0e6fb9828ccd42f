package app.core

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavDestinationListener(
    private val bottomNav: BottomNavigationView
    , private val lookup: Ref.BooleanRef
    , private val fragmentManager: FragmentManager
, private val tag: String
, private val destinationLookup: Ref.IntRef
, private val viewModelStore: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

	/**
	 * Back from another tab's start screen pops that tab's switch off the back stack, and the first
	 * tab becomes selected again.
	 */
	override fun onBackStackChanged() {
    if (!lookup.element && !isOnBackStack(tag)) {
      bottomNav.selectedItemId = destinationLookup.element
    }
    // A controller left without a current destination after the pop starts its graph again.
    viewModelStore.value?.let { controller ->
      if (controller.currentDestination == null) {
        controller.navigate(controller.graph.id)
      }
    }
  }

  private fun isOnBackStack(name: String): Boolean =
    (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == name }

}

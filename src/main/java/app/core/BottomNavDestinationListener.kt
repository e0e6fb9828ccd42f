package app.core

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavDestinationListener(
    private val bottomNav: BottomNavigationView
    , private val isOnFirstFragment: Ref.BooleanRef
    , private val fragmentManager: FragmentManager
, private val tag: String
, private val firstFragmentGraphId: Ref.IntRef
, private val selectedLiveData: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

	/**
	 * Back from another tab's start screen pops that tab's switch off the back stack, and the first
	 * tab becomes selected again.
	 */
	override fun onBackStackChanged() {
    if (!isOnFirstFragment.element && !isOnBackStack(tag)) {
      bottomNav.selectedItemId = firstFragmentGraphId.element
    }
    // A controller left without a current destination after the pop starts its graph again.
    selectedLiveData.value?.let { controller ->
      if (controller.currentDestination == null) {
        controller.navigate(controller.graph.id)
      }
    }
  }

  private fun isOnBackStack(name: String): Boolean =
    (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == name }

}

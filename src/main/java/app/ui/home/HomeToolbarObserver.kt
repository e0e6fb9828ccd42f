/*
 * Rebinds the home toolbar to each NavController it receives. It uses an AppBarConfiguration built
 * from that controller's graph, so the graph's start destination counts as top level.
 */
package app.ui.home

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.resources.ViewIds
import com.allatix.changecontacts.ui.home.HomeActivity

class HomeToolbarObserver(private val activity: HomeActivity) : Observer<NavController> {

  override fun onChanged(navController: NavController) {
    val toolbar = activity.findCachedViewById(ViewIds.toolbar) as Toolbar
    val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
    NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
  }

}

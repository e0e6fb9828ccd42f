package app.ui.home

import androidx.appcompat.widget.Toolbar
import app.resources.ViewIds
import b.p.r
import b.t.c.c_2
import b.t.c.d_2
import b.t.c.e_2
import b.t.c.f_2
import b.t.c.h_2
import b.t.i_2
import b.t.p
import com.allatix.changecontacts.ui.home.HomeActivity

class HomeToolbarObserver<T>(private val activity: HomeActivity) : r<T> {

  /**
   * Expects the observed value to be the navigation controller. It wires up the toolbar once, when
   * that controller is delivered.
   */
  override fun a(o: T) {
    val navController = o as i_2
    val toolbar = activity.findCachedViewById(ViewIds.toolbar) as Toolbar
    val fallbackOnNavigateUpListener = d_2.a

    val topLevelDestIds = HashSet<Int>()
    var start = navController.d()
    // Walk down nested graphs to the actual start destination
    while (start is p) {
      val parent = start as p
      start = parent.d(parent.j)
    }
    // Only this one destination is top level, so it alone shows no up arrow.
    topLevelDestIds.add(start.c_4)

    val appBarConfiguration = c_2(topLevelDestIds, null, e_2(fallbackOnNavigateUpListener), null)

    val toolbarOnDestinationChangedListener = h_2(toolbar, appBarConfiguration)

    // Sync the toolbar with the current back stack entry now, because the listener only sees later
    // changes.
    if (!navController.i.isEmpty()) {
      val state = navController.i.peekLast()
      toolbarOnDestinationChangedListener.a(navController, state.a, state.b)
    }
    navController.m.add(toolbarOnDestinationChangedListener)

    // Toolbar up clicks go through the same configuration as the destination listener.
    toolbar.setNavigationOnClickListener(f_2(navController, appBarConfiguration))
  }

}

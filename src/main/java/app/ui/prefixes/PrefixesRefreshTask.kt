/*
 * When run, refreshes the given fragment by calling PrefixesFragment.refresh with it.
 */
package app.ui.prefixes

import com.allatix.changecontacts.ui.prefixes.PrefixesFragment

class PrefixesRefreshTask(
    private val fragment: PrefixesFragment
) : Runnable {

  override fun run() {
    PrefixesFragment.refresh(fragment)
  }

}

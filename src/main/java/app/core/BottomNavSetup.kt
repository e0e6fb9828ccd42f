package app.core

import android.util.SparseArray
import android.view.MenuItem
import b.m.a.m_2
import b.p.q
import com.google.android.material.bottomnavigation.BottomNavigationView
import g.c.b.l_2
import g.c.b.n_2

/**
 * Receives reselection of bottom navigation items. The callback does nothing for any item.
 */
class BottomNavSetup(
    private val fragmentManager: m_2
    , private val ids: SparseArray<Int>
    , private val navGraph: n_2
    , private val tag: String
    , private val lookup: l_2
    , private val viewModelStore: q
) : BottomNavigationView.b_2 {

  override fun a(item: MenuItem) {

  }

}

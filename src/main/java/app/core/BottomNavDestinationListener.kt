package app.core

import b.m.a.m_2
import b.p.q
import com.google.android.material.bottomnavigation.BottomNavigationView
import g.c.b.l_2

class BottomNavDestinationListener(
    private val bottomNav: BottomNavigationView
    , private val lookup: l_2
    , private val fragmentManager: m_2
, private val tag: String
, private val destinationLookup: g.c.b.m_2
, private val viewModelStore: q
) : m_2.c_2 {

	/**
	 * The back stack change callback does nothing.
	 */
	override fun a() {
  }

}

package app.core

import android.util.SparseArray
import android.view.MenuItem
import b.m.a.m_2
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavItemSelectedListener(
    private val items: SparseArray<Int>,
    private val fragmentManager: m_2) : BottomNavigationView.a_2 {


  /**
   * Always returns false, whatever item is selected.
   */
  override fun a(item: MenuItem): Boolean {
    return false
  }
}

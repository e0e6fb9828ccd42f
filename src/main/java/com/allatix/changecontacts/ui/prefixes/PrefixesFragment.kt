/*
 * Shows the prefix renumbering table as a list. The RecyclerView gets its layout manager and an
 * empty adapter at once, and filling is put off by posting a PrefixesRefreshTask to the view.
 * refresh fills the adapter by swapping in PhonePrefixDatabase.entries and redrawing every row.
 */
package com.allatix.changecontacts.ui.prefixes

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.PhonePrefixDatabase
import app.resources.ViewIds
import app.ui.BaseFragment
import app.ui.prefixes.PrefixesAdapter
import app.ui.prefixes.PrefixesRefreshTask
import com.allatix.contacts.update.R

/**
 * The renumbering table: one row per old prefix.
 */
class PrefixesFragment(
    @LayoutRes private var layoutId: Int = R.layout.fragment_prefixes
) : BaseFragment() {

    /**
     * Belongs to the fragment rather than the view, so a recreated view is handed the same adapter
     * in onViewCreated.
     */
    private val adapter = PrefixesAdapter()

    override fun getLayoutResId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.rvPrefix).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PrefixesFragment.adapter
        }
        view.post(PrefixesRefreshTask(this))
    }

    companion object {
        fun refresh(fragment: PrefixesFragment) {
            fragment.adapter.prefixes = PhonePrefixDatabase.entries
            fragment.adapter.notifyDataSetChanged()
        }
    }
}

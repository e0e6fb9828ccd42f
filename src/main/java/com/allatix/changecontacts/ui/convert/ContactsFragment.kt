/*
 * Scans the device contacts for one phone-number format, lists them with per-item selection and
 * writes the selected ones back through the view model. The navigation argument type picks the
 * loader in onViewCreated, and also decides whether the carrier menu is shown. Each load runs on
 * the io scheduler and shows a loading state first; showContacts then swaps the adapter's list or
 * shows the empty state. The update button is recomputed from the adapter's selected items.
 * Confirming the dialog runs startUpdate, whose emitted value goes to navigateTo. Subscriptions
 * are kept in the base class's disposables.
 */
package com.allatix.changecontacts.ui.convert

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.crashlytics.android.answers.ContentViewEvent
import app.resources.ViewIds
import app.core.Analytics
import app.database.Carrier
import app.database.Phone
import app.ui.BaseFragment
import app.contacts.convert.AdapterDataObserver
import app.contacts.convert.ContactComparator
import app.contacts.convert.ContactsAdapter
import app.contacts.convert.ContactsFragmentArgs
import app.contacts.convert.ContactsFragmentDirections
import app.contacts.convert.ContactsViewModel
import unnamed.ContactsFragmentClickListener
import com.allatix.changecontacts.util.RotateLoading
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ContactsFragment(private var layoutId : Int = R.layout.fragment_contacts) : BaseFragment() {

    /**
     * type selects the loader and the menu, and title is passed on unchanged to the next screen.
     */
    private val args : ContactsFragmentArgs by navArgs()
    private val viewModel : ContactsViewModel by viewModels()

    /**
     * Lazy because requireContext needs an attached fragment; the adapter is first built when
     * onViewCreated assigns it to the list.
     */
    private val contactAdapter : ContactsAdapter by lazy { ContactsAdapter(requireContext()) }

    override fun getLayoutResId(): Int {
        return layoutId
    }

    /**
     * The dialog is shown before it is returned, and only its positive button starts the update.
     */
    private fun showConfirmDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_title)
            setMessage(getString(R.string.dialog_message))
            setPositiveButton(R.string.ok) { _, _ -> startUpdate() }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }.create().also { dialog -> dialog.show()}
    }

    /**
     * Counts selected items in the adapter's current list. For example, 3 selected of 10 gives an
     * enabled accent button reading msg_update with "3/10". With 0 selected, the button is
     * disabled, grey and faded to 0.3 alpha.
     */
    private fun updateButtonState() {
        val selectedPhones = contactAdapter.contacts.filter { phone -> phone.isSelected }
        val selectedCount = selectedPhones.size
        val updateButton = requireView().findViewById<AppCompatTextView>(ViewIds.btnUpdate)
        if (selectedCount == 0) {
            updateButton.isEnabled = false
            updateButton.setBackgroundResource(R.color.dorado)
            updateButton.text = getString(R.string.no_numbers_found)
            updateButton.alpha = 0.3f
        } else {
            updateButton.isEnabled = true
            updateButton.setBackgroundResource(R.color.colorAccent)
            updateButton.text = getString(R.string.msg_update, "$selectedCount/${contactAdapter.contacts.size}")
            updateButton.alpha = 1f
        }
    }

    /**
     * Only selected phones are sent. throttleFirst ignores further emissions that come within 3
     * seconds of one it passed, and each value it passes triggers navigation.
     */
    private fun startUpdate() {
        Analytics.instance.logCustomEvent("Update Phones")
        val contacts = contactAdapter.contacts.filter { phone -> phone.isSelected }
        disposables.add(viewModel.updateContacts(contacts)
                .subscribeOn(Schedulers.io())
                .throttleFirst(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(getString(R.string.updating)) }
                .subscribe({ phoneFormat -> navigateTo(phoneFormat) }, { error ->
                    error.printStackTrace()
                    // The list comes back, so the update can be tried again.
                    showContacts(contactAdapter.contacts)
                    showToast(getString(R.string.update_failed))
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Carrier filters are offered only for formats 0 and 1
        setHasOptionsMenu(args.type < 2)
    }

    /**
     * Forwards the value emitted by updateContacts, together with the original title, to the next
     * destination.
     */
    private fun navigateTo(phoneFormat: Int) {
        findNavController().navigate(ContactsFragmentDirections.actionNext(phoneFormat,args.title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvContacts)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = contactAdapter
        recyclerView.setHasFixedSize(true)
        // Change animations are switched off so that rebinding rows after a selection change does
        // not crossfade them.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL))
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        contactAdapter.apply {
            registerAdapterDataObserver(AdapterDataObserver(this@ContactsFragment))
            // The adapter's format must match the loader chosen below from the same argument.
            phoneFormat = args.type
        }

        // A click only opens the confirmation dialog; nothing is written until OK is pressed.
        requireView().findViewById<AppCompatTextView>(ViewIds.btnUpdate).setOnClickListener { showConfirmDialog() }
        requireView().findViewById<AppCompatButton>(ViewIds.btnBackMessage).setOnClickListener(ContactsFragmentClickListener(1, this))

        // Request a Banner ads
        val adView = requireView().findViewById<AdView>(ViewIds.adViewBanner)
        val adRequest = AdRequest.Builder().addTestDevice("C06716D1F441C56791E4AA0C90C6346F").build()
        adView.loadAd(adRequest)

        Analytics.instance.answers.logContentView(ContentViewEvent())
        // Type 1 gives ten-digit numbers, 2 zero-prefixed ones and 3 country-code ones; 0 or any
        // other value falls to the long-number loader.
        val result : Flowable<ArrayList<Phone>> = when {
            args.type == 1 -> viewModel.loadTenDigitPhones()
            args.type == 2 -> viewModel.loadZeroPrefixPhones()
            args.type == 3 -> viewModel.loadCountryCodePhones()
            else -> viewModel.loadLongPhones()
        }
        // A load error is printed and shown as the empty state rather than left on the loading
        // screen.
        disposables.add(result
                .subscribeOn(Schedulers.io())
                .throttleFirst(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(getString(R.string.scanning)) }
                .subscribe({ contacts -> showContacts(contacts) }, { error -> error.printStackTrace(); showContacts(emptyList()) }))
        // This refreshes the button once more after 2 seconds, whether or not the scan has
        // finished.
        // Once the screen's view is gone, it does nothing.
        requireView().findViewById<AppCompatTextView>(ViewIds.btnUpdate).postDelayed({ if (this@ContactsFragment.view != null) updateButtonState() }, 2000)
    }

    /**
     * Hides the list, shows the spinner group and banner, and blanks the title until results
     * arrive.
     */
    private fun showLoading(message: String) {
        requireView().findViewById<Group>(ViewIds.loadingGroup).visibility = View.VISIBLE
        requireView().findViewById<AdView>(ViewIds.adViewBanner).visibility = View.VISIBLE
        requireView().findViewById<Group>(ViewIds.contactsGroup).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.txtLoadingMessage).text = message
        actionBar?.title = ""
        requireView().findViewById<RotateLoading>(ViewIds.loadingUi).start()
    }

    /**
     * An empty list only switches to the not-found state, leaving the adapter's old items and the
     * banner's visibility as they were. A non-empty list hides the banner, puts the count in the
     * title and replaces the adapter's whole list.
     */
    private fun showContacts(contacts: List<Phone>) {
        if (contacts.isEmpty()) {
            requireView().findViewById<Group>(ViewIds.emptyGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.contactsGroup).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.loadingGroup).visibility = View.GONE

            requireView().findViewById<TextView>(ViewIds.txtMessage).text = getString(R.string.not_found)
        } else {
            requireView().findViewById<Group>(ViewIds.emptyGroup).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.contactsGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.loadingGroup).visibility = View.GONE
            requireView().findViewById<AdView>(ViewIds.adViewBanner).visibility = View.GONE

            actionBar?.title = getString(R.string.results_title, contacts.size)
            contactAdapter.apply {
                this.contacts = contacts
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public entry points that forward to the private methods; onUpdateButtonRefresh and onRefresh
     * do the same thing.
     */
    fun onUpdateButtonRefresh() = updateButtonState()

    fun onRefresh() = updateButtonState()

    fun onUpdateButtonClick() = startUpdate()

    fun onLoadingMessage(message: String) = showLoading(message)

    fun onContactsLoaded(contacts: ArrayList<Phone>) = showContacts(contacts)

    fun onNavigateRequested(count: Int) = navigateTo(count)

    companion object {
        // JvmStatic makes this a static method, so Java callers can open the dialog for a given
        // fragment.
        @JvmStatic
        fun createConfirmDialog(fragment: ContactsFragment) = fragment.showConfirmDialog()
    }

    /**
     * Called only when setHasOptionsMenu was passed true in onCreate, which happens for types 0
     * and 1.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu, menu)
    }

    /**
     * Each known item applies its carrier filter and consumes the event. Any other id returns
     * false, leaving the event unhandled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return  when (item.itemId) {
            R.id.actionSelectAll -> {
                filterContacts(Carrier.ALL)
                true
            }
            R.id.actionViettel -> {
                filterContacts(Carrier.VIETTEL)
                true
            }
            R.id.actionVinaPhone -> {
                filterContacts(Carrier.VINAPHONE)
                true
            }
            R.id.actionMobifone -> {
                filterContacts(Carrier.MOBIFONE)
                true
            }
            R.id.actionVietnamoblie -> {
                filterContacts(Carrier.VIETNAMOBILE)
                true
            }
            R.id.actionGmobile -> {
                filterContacts(Carrier.GMOBILE)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Rewrites the selection flags in place on the adapter's Phone objects. ALL selects every
     * phone, AVAILABLE selects the ones not marked upcoming, and any other carrier selects only
     * the phones whose carrier equals it. The list is then re-sorted and redrawn, the button is
     * recounted and the list scrolls to the top.
     */
    fun filterContacts(carrier: Carrier): Boolean {
        contactAdapter.apply {
            contacts.forEach { phone ->
                when (carrier) {
                    Carrier.ALL -> phone.isSelected = true
                    Carrier.AVAILABLE -> phone.isSelected = !phone.isUpcoming
                    else -> phone.isSelected = phone.carrier == carrier
                }
            }
            // sortedWith builds a new list, so the adapter's list reference is replaced rather
            // than sorted in place.
            contacts = contacts.sortedWith(ContactComparator())
            notifyDataSetChanged()
        }
        updateButtonState()
        requireView().findViewById<RecyclerView>(ViewIds.rvContacts).scrollToPosition(0)
        return true
    }
}

/*
 * Shows the finish screen of a contacts conversion, with a done message filled from the navigation
 * argument count and buttons for going back, opening contacts, sharing and rating. Share and rate
 * requests from the ShareRateDialog listener first record completion in the fragment-scoped
 * ContactsViewModel. Setup also loads a banner ad and starts a two second timer whose single tick
 * goes to ResultsPollConsumer, or whose error goes to ResultsErrorConsumer, on the main thread.
 */
package com.allatix.changecontacts.ui.convert

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseFragment
import app.contacts.convert.ContactsViewModel
import app.contacts.convert.ResultsErrorConsumer
import app.contacts.convert.ResultsFragmentArgs
import app.contacts.convert.ResultsPollConsumer
import app.ui.ShareRateDialog
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_results.*
import java.util.concurrent.TimeUnit

class ResultsFragment @JvmOverloads constructor(@LayoutRes private var layoutId: Int = R.layout.fragment_results) :
    BaseFragment(), ShareRateDialog.Listener {

    override fun getLayoutResId(): Int = layoutId

    private val args by navArgs<ResultsFragmentArgs>()
    lateinit var viewModel: ContactsViewModel

    override fun onShareRequested() {
        // Records in the view model that the share or rate prompt was acted on before leaving the
        // app.
        viewModel.markShareRateDone()
        shareApp()
    }

    override fun onRateRequested() {
        viewModel.markShareRateDone()
        openAppStore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is a different
        // instance from the one ScanFragment gets.
        viewModel =
                ViewModelProviders.of(this).get(ContactsViewModel::class.java)
        tvDoneMessage.text = getString(R.string.message_done, args.count)
        actionBar?.title = ""
        btnBack.setOnClickListener {
            // Popping up to enterNumber inclusively removes the old number screen and everything
            // above it, so Back does not return here; this fragment's own arguments are passed on.
            findNavController()
                    .navigate(
                            R.id.enterNumber, arguments, NavOptions.Builder()
                            .setPopUpTo(R.id.enterNumber, true)
                            .build()
                    )
        }
        btnOpenContacts
                .setOnClickListener {
                    openContacts()
                }
        btnShare.setOnClickListener {
            shareApp()
        }

        btnRate.setOnClickListener {
            openAppStore()
        }

        //banner ad
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()

        adViewBanner.loadAd(adRequest)

        notifyHomeActivity()

        // The timer fires once after two seconds and is kept in disposables so the pending tick
        // can be disposed along with the fragment's other subscriptions.
        disposables.add(
                Flowable.timer(2L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultsPollConsumer(this), ResultsErrorConsumer(this))
        )
    }

    private fun openContacts() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
            val activity = requireActivity()
            // Starts the contacts list only if some app can handle the view intent; the catch also
            // covers requireActivity failing when the fragment is detached.
            if (intent.resolveActivity(activity.packageManager) != null) {
                startActivity(intent)
            } else {
                showToast(getString(R.string.action_not_available))
            }
        } catch (e: Exception) {
            showToast(getString(R.string.action_not_available))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Static wrappers let outside callers trigger this fragment's contacts, rate and share
         * actions.
         */
        @JvmStatic
        fun onOpenContactsClick(fragment: ResultsFragment) = fragment.openContacts()

        @JvmStatic
        fun onRateClick(fragment: ResultsFragment) = fragment.openAppStore()

        @JvmStatic
        fun onShareClick(fragment: ResultsFragment) = fragment.shareApp()
    }
}

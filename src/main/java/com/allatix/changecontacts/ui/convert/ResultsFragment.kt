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
import app.ui.ShareRateDialog
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import kotlinx.android.synthetic.main.fragment_results.*
import java.util.concurrent.TimeUnit

class ResultsFragment @JvmOverloads constructor(@LayoutRes private var layoutId: Int = R.layout.fragment_results) :
    BaseFragment(), ShareRateDialog.ShareRateListener {

    override fun getLayoutResId(): Int = layoutId

    private val args by navArgs<ResultsFragmentArgs>()
    private lateinit var viewModel: ContactsViewModel

    /**
     * Marks the share/rate prompt as done before leaving the app, so the prompt is not offered
     * again.
     */
    override fun onShareRequested() {
        viewModel.markShareRateDone()
        openAppStore()
    }

    override fun onRateRequested() {
        viewModel.markShareRateDone()
        shareApp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel =
                ViewModelProviders.of(this).get(ContactsViewModel::class.java)
        // The count passed in the navigation arguments fills the done message.
        tvDoneMessage.text = getString(R.string.message_done, args.count)
        getActionBar2()?.a("")
        btnBack.setOnClickListener {
            // Pops back to and including enterNumber, then opens it again with this fragment's
            // arguments, so Back from there does not return to the results.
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
            openAppStore()
        }

        btnRate.setOnClickListener {
            shareApp()
        }

        //banner ad
        val adRequest = AdRequest.Builder()
            .addTestDevice("C015E85EA1BDF4F1F3495251DD77F390")
            .build()

        adViewBanner.loadAd(adRequest)

        // Done after the banner request, once the views and view model are set up.
        notifyHomeActivity()

        // Runs once, two seconds after the view is created, on the scheduler given to it. It is
        // held in disposables with the other subscriptions for this view.
        disposables.b(
                e.b.f_2.a(2L, TimeUnit.SECONDS)
                        .a(e.b.a.a.b_2.a())
                        .a(ResultsPollConsumer(this), ResultsErrorConsumer(this))
        )
    }

    private fun openContacts() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)
            val activity = requireActivity()
            // If no app can handle the contacts view, the user gets a toast instead of a crash.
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
}

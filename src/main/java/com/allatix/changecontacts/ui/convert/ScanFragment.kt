/*
 * Prepares a contacts scan: the screen names the conversion type chosen by args.type, adds an
 * underlined more-detail hint whose taps go to InformationLinkClickListener, and loads a banner
 * ad. Scanning needs both contacts permissions; requestContactsPermission asks for them through
 * EasyPermissions and, once they are granted, navigates on with the same type and title. When the
 * view model reports the scanner app prompt as pending and that package is not installed,
 * ScanNavigationConsumer runs on the main thread after one second. Accepting that prompt marks it
 * done and opens the scanner's store page.
 */
package com.allatix.changecontacts.ui.convert

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.Analytics
import app.ui.BaseFragment
import app.ui.ScanAppDialog
import app.contacts.convert.ContactsViewModel
import app.contacts.convert.InformationLinkClickListener
import app.contacts.convert.ScanClickListener
import app.contacts.convert.ScanDirections
import app.contacts.convert.ScanErrorConsumer
import app.contacts.convert.ScanFragmentArgs
import app.contacts.convert.ScanNavigationConsumer
import com.allatix.contacts.update.R
import com.google.android.gms.ads.AdRequest
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_scan.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ScanFragment @JvmOverloads constructor(@LayoutRes private var layoutId: Int = R.layout.fragment_scan) :
        BaseFragment(), EasyPermissions.PermissionCallbacks, ScanAppDialog.Listener {

    override fun getLayoutResId(): Int = layoutId

    private val args by navArgs<ScanFragmentArgs>()
    lateinit var viewModel: ContactsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel =
                ViewModelProviders.of(this).get(ContactsViewModel::class.java)
        actionBar?.title = ""
        btnScan
                .setOnClickListener(ScanClickListener(this))

        //banner ad
        val adRequest = AdRequest.Builder()
            .addTestDevice("C06716D1F441C56791E4AA0C90C6346F")
            .build()

        adViewBanner.loadAd(adRequest)

        // Any value outside 1 to 3, including 0 or a negative number, falls back to covert_type_1;
        // for example, args.type 2 selects covert_type_3.
        val type =
                when (args.type) {
                    1 -> getString(R.string.covert_type_2)
                    2 -> getString(R.string.covert_type_3)
                    3 -> getString(R.string.covert_type_4)
                    else -> getString(R.string.covert_type_1)
                }
        txtScanMessage.text = getString(R.string.msg_, type)
        val infoView = tvInformation
                .apply {
                    // The information line shows only for types 1 and below; type 2 or 3 hides it.
                    visibility = if (args.type > 1) View.GONE else View.VISIBLE
                }
        val infoText = SpannableStringBuilder(
                getString(R.string.msg_new_prefix_information)
        )
        // UnderlineSpan only draws the underline and is not clickable itself, so taps are handled
        // by the listener set on the whole view below.
        val clickableSpan = UnderlineSpan()
        // The start is taken before appending, so the span covers exactly the more_detail text and
        // not the prefix.
        val start = infoText.length

        infoText.append(getString(R.string.more_detail))
        infoText.setSpan(
                clickableSpan, start, infoText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        infoView.text = infoText

        infoView.setOnClickListener(
                InformationLinkClickListener(
                        infoView, this
                )
        )

        val app = requireActivity() as AppCompatActivity
        // getPackageInfo throws NameNotFoundException for a missing package, which the try
        // expression turns into false.
        if (viewModel.isScanAppPending()) {
            val isPackageInstalled: Boolean = try {
                app.packageManager.getPackageInfo("com.example.scanner", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!isPackageInstalled) {
                // The one second delay lets the screen settle before the scanner prompt navigation
                // runs on the main thread.
                disposables.add(
                        Flowable.timer(1L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        ScanNavigationConsumer(app, this),
                                        ScanErrorConsumer(this)
                                )
                )
            }
        }
    }

    /**
     * The code 10101 must match the one passed to requestPermissions so EasyPermissions calls this
     * method again after both permissions are granted, which then takes the navigate branch.
     */
    @AfterPermissionGranted(10101)
    private fun requestContactsPermission() {
        val permissions = arrayOf(
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS
        )
        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            // Already have permission, do the thing
            try {
                // Navigation failures, such as the next action not being available from the
                // current destination, are logged at debug level and otherwise ignored.
                val direction = ScanDirections.actionNext(args.type, args.title)
                findNavController().navigate(direction)
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else {
            // Do not have permissions, request them now
            val rationale = getString(R.string.msg_rationale_contacts)
            EasyPermissions.requestPermissions(
                    this, rationale, 10101, *permissions
            )
        }
    }

    /**
     * Public entry point for the private permission flow, since the annotated method itself stays
     * private.
     */
    fun forwardRequestContactsPermission() = requestContactsPermission()

    override fun onScanRequested() {
        Analytics.logCustomEvent("Scanner Go")
        // Marks the prompt done before launching, so it is recorded even when no store app is
        // present and the web link fallback is used instead.
        viewModel.markScanAppDone()
        try {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.scanner")
            )
            startActivity(intent)
        } catch (e: Exception) {
            openLink(getString(R.string.app_store_link, "com.example.scanner"))
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.d("onPermissionsGranted")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // On denial the rationale text is shown again as a toast.
        showToast(getString(R.string.msg_rationale_contacts))
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Passes the system result to EasyPermissions, which dispatches the grant and denial
        // callbacks and the annotated method; without this call none of them would run.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

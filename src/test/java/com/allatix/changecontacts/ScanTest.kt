/*
 * Checks the scan screen: which message and information text each feature button gives it, the
 * contacts permission request and what follows refusal and grant, and the scanner app dialog that
 * shows only once. Tests move through the screens by clicking real buttons and read the fragment
 * in the tab with currentScreen.
 */
package com.allatix.changecontacts

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import app.contacts.convert.ContactsFragmentArgs
import app.resources.ViewIds
import app.ui.ScanAppDialog
import com.allatix.changecontacts.TestSupport.click
import com.allatix.changecontacts.ui.convert.ContactsFragment
import com.allatix.changecontacts.ui.convert.ScanFragment
import com.allatix.contacts.update.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun eachButtonOpensScanWithItsTypeMessage() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        // btnToZero logs "Feature 3" and puts covert_type_3 in the scan message; for this type the
        // information text stays hidden.
        click(home, ViewIds.btnToZero)
        assertEquals("Feature 3", TestSupport.customEvents().last())
        assertEquals(home.getString(R.string.msg_, home.getString(R.string.covert_type_3)),
            home.findViewById<TextView>(ViewIds.txtScanMessage).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(ViewIds.tvInformation).visibility)

        // Back returns to the features screen so another button can be tried.
        home.onBackPressed()
        TestSupport.idle()
        click(home, ViewIds.btnChange)
        val info = home.findViewById<TextView>(ViewIds.tvInformation)
        assertEquals(View.VISIBLE, info.visibility)
        // For btnChange the information text is shown and ends with more_detail; tapping it opens
        // information_link with hidetoolbar=1.
        assertTrue(info.text.endsWith(home.getString(R.string.more_detail)))
        info.performClick()
        assertEquals("Read Article", TestSupport.customEvents().last())
        assertEquals(home.getString(R.string.information_link) + "?hidetoolbar=1", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun scanAsksForContactsThenGoesOnToTheContactsScreen() {
        // Registers the contacts provider with no rows, so the scan has a provider to query under
        // ContactsContract's authority.
        TestSupport.contacts()
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        // The label is read now because it must come back as the title argument of the contacts
        // screen.
        val label = home.findViewById<TextView>(ViewIds.btnRevert).text.toString()
        click(home, ViewIds.btnRevert)
        click(home, ViewIds.btnScan)
        assertEquals("Scan Click", TestSupport.customEvents().last())
        // Scanning first asks for the contacts permissions; lastRequestedPermission holds that
        // request.
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))

        val scan = home.currentScreen() as ScanFragment
        val perms = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Robolectric does not answer the request on its own, so the refusal is delivered by
        // calling the fragment's callback directly; a double denial gives the rationale toast.
        scan.onRequestPermissionsResult(10101, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(home.getString(R.string.msg_rationale_contacts), ShadowToast.getTextOfLatestToast())

        // The grant is recorded in the shadow application before the callback runs, so the app
        // sees the permissions as held.
        TestSupport.grantContacts()
        scan.onRequestPermissionsResult(10101, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        TestSupport.idle()
        val contacts = home.currentScreen() as ContactsFragment
        val args = ContactsFragmentArgs.fromBundle(contacts.requireArguments())
        // The btnRevert path leads to the contacts screen with type 1 and the button's label as
        // its title.
        assertEquals(1, args.type)
        assertEquals(label, args.title)
    }

    @Test
    fun scannerDialogShowsOnceAndItsButtonMarksItDone() {
        val home = TestSupport.launchHome()
        click(home, R.id.nav_features)
        click(home, ViewIds.btnChange)
        val scan = home.currentScreen() as ScanFragment
        // The scanner dialog appears some time after the scan screen opens, so the looper runs
        // until its fragment is attached.
        TestSupport.idleUntil { scan.childFragmentManager.findFragmentByTag("ScanAppDialog") != null }
        val dialog = scan.childFragmentManager.findFragmentByTag("ScanAppDialog") as ScanAppDialog
        // btnView logs "Scanner Go", stores IS_SCAN_APP and opens the scanner's store page.
        dialog.requireDialog().findViewById<View>(ViewIds.btnView).performClick()
        TestSupport.idle()
        assertEquals("Scanner Go", TestSupport.customEvents().last())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).contains("IS_SCAN_APP"))
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.scanner", store.dataString)
        assertNull(scan.childFragmentManager.findFragmentByTag("ScanAppDialog"))

        home.onBackPressed()
        TestSupport.idle()
        click(home, ViewIds.btnChange)
        val again = home.currentScreen() as ScanFragment
        // A real 1.5 s sleep followed by idle gives any delayed dialog its chance to be posted;
        // none may appear on the second visit.
        Thread.sleep(1500)
        TestSupport.idle()
        assertNull(again.childFragmentManager.findFragmentByTag("ScanAppDialog"))
    }
}

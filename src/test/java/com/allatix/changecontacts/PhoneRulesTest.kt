/*
 * Checks the phone-number rules: conversion between 4-character and 3-character prefixes and their
 * carriers, the Schedule chosen for a number, and the four loaders of ContactsViewModel run
 * against the sample contacts. Loader results are flattened to "id newNumber carrier" strings, so
 * a whole list is compared in one assertion.
 */
package com.allatix.changecontacts

import app.contacts.convert.ContactsViewModel
import app.core.Schedule
import app.core.carrierByPrefix3
import app.core.carrierByPrefix4
import app.core.scheduleFor
import app.core.withNewPrefix3
import app.core.withNewPrefix4
import app.database.Carrier
import app.database.Phone
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneRulesTest {

    @Test
    fun prefixesMapBothWaysAndUnknownOnesStay() {
        // An 11-digit 0168 number becomes a 10-digit 038 number, and withNewPrefix3 maps it back,
        // so the two prefix tables must stay inverse to each other.
        assertEquals("0381234567", "01681234567".withNewPrefix4())
        assertEquals("01681234567", "0381234567".withNewPrefix3())
        assertEquals(Carrier.GMOBILE, "01991234567".carrierByPrefix4())
        assertEquals(Carrier.VINAPHONE, "0831234567".carrierByPrefix3())
        // A prefix found in neither table (090 here) leaves the number unchanged and gives
        // Carrier.UNKNOWN.
        assertEquals("0901234567", "0901234567".withNewPrefix3())
        assertEquals(Carrier.UNKNOWN, "0901234567".carrierByPrefix3())
    }

    @Test
    fun scheduleReadsLongerPrefixesWhereTheyExist() {
        // Numbers starting with 0169 get different schedules: 016966… gives (15, 9) and 016912…
        // gives (17, 9). Likewise 01863… gives (17, 9) and 01864… gives (15, 9), so longer
        // prefixes decide wherever they are listed. A 090 number also gets (15, 9).
        assertEquals(Schedule(15, 9), "01696612345".scheduleFor)
        assertEquals(Schedule(17, 9), "01691234567".scheduleFor)
        assertEquals(Schedule(17, 9), "01863123456".scheduleFor)
        assertEquals(Schedule(15, 9), "01864123456".scheduleFor)
        assertEquals(Schedule(15, 9), "09012345678".scheduleFor)
        // Schedule ordering weighs the second value first: (2, 10) is greater than (28, 9) even
        // though 2 < 28.
        assertTrue(Schedule(2, 10) > Schedule(28, 9))
    }

    @Test
    fun eachLoaderFindsItsNumbersInTheContacts() {
        TestSupport.contacts().loadSampleContacts()
        val viewModel = ContactsViewModel(TestSupport.app)
        // blockingFirst takes only the first list that each Flowable emits.
        fun rows(phones: Flowable<ArrayList<Phone>>) = phones.blockingFirst().map { "${it.id} ${it.newPhoneNumber} ${it.carrier}" }
        assertEquals(listOf("101 0381234567 VIETTEL", "102 0834567890 VINAPHONE", "103 0795551234 MOBIFONE"), rows(viewModel.loadLongPhones()))
        assertEquals(listOf("104 01681234567 VIETTEL"), rows(viewModel.loadTenDigitPhones()))
        // The zero-prefix loader puts +84 in place of the leading 0. For example, contact 101,
        // whose long number converts to 0381234567 above, appears here as +841681234567.
        assertEquals(listOf("101 +841681234567 UNKNOWN", "102 +841234567890 UNKNOWN", "103 +841215551234 UNKNOWN",
            "104 +84381234567 UNKNOWN", "107 +84912345678 UNKNOWN", "109 +84243825123412 UNKNOWN"), rows(viewModel.loadZeroPrefixPhones()))
        assertEquals(listOf("105 0912345678 UNKNOWN", "106 0912345679 UNKNOWN", "108 01698887777 UNKNOWN"), rows(viewModel.loadCountryCodePhones()))
    }
}

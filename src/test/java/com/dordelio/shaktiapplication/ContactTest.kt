/*
 * Robolectric tests for the contact screen, where the user picks a district, then a station from
 * that district's list, and submits to see the station's phone number. Three of the four tests
 * reach the screen through openContact. It dismisses the dialog shown at launch, clears the saved
 * token and opens the screen from the drawer, then waits for the district dropdown before any
 * pick. The view getters look their views up on every access, so they still work after the layout
 * switches between the selection pane and the details pane.
 */
package com.dordelio.shaktiapplication

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ContactTest : AppTest() {

    private val districts get() = view<AutoCompleteTextView>(R.id.districtUnitDropdown)
    private val stations get() = view<AutoCompleteTextView>(R.id.officeDropdown)
    private val submit get() = view<Button>(R.id.submitButton)

    /** Opens the contact screen on a first start, with no token saved yet. */
    private fun openContact() {
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        forgetToken()
        openFromDrawer(R.id.nav_contact)
        // The test treats an enabled district dropdown as the sign that the lists have loaded, and
        // it also checks the destination so that no other screen can satisfy the condition.
        waitUntil("the stations") { destination == R.id.nav_contact && districts.isEnabled }
    }

    /**
     * Reads every adapter entry as text, in adapter order, so the list assertions check the order
     * as well as the contents.
     */
    private fun items(dropdown: AutoCompleteTextView) = (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it).toString() }

    @Test
    fun aStationIsChosenByDistrictAndItsNumberShown() {
        openContact()
        assertEquals(listOf("Ranchi", "Dhanbad", "Bokaro"), items(districts))
        // Submit stays disabled until both a district and a station have been chosen.
        assertFalse(submit.isEnabled)

        pick(districts, "Ranchi")
        assertEquals(listOf("Hindpiri", "Kotwali", "Lalpur"), items(stations))
        assertFalse(submit.isEnabled)
        pick(stations, "Kotwali")
        assertTrue(submit.isEnabled)
        submit.performClick()

        // Submitting swaps the panes so that details are shown and the selection is hidden, and
        // Back below swaps them again.
        assertEquals(View.VISIBLE, view<View>(R.id.detailsLayout).visibility)
        assertEquals(View.GONE, view<View>(R.id.selectLayout).visibility)
        assertEquals("Kotwali", view<TextView>(R.id.psText).text.toString())
        assertEquals("9431700002", view<TextView>(R.id.contactText).text.toString())

        view<Button>(R.id.backButton).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.selectLayout).visibility)
        assertEquals(View.GONE, view<View>(R.id.detailsLayout).visibility)
    }

    @Test
    fun anotherDistrictListsItsOwnStationsAndWantsANewPick() {
        openContact()
        pick(districts, "Ranchi")
        pick(stations, "Lalpur")
        // Changing the district replaces the stations with Dhanbad's single entry, clears the
        // chosen station and disables submit again.
        pick(districts, "Dhanbad")
        assertEquals(listOf("Bank More"), items(stations))
        assertEquals("", stations.text.toString())
        assertFalse(submit.isEnabled)
    }

    @Test
    fun leavingBeforeTheStationsArriveIsHarmless() {
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        // The screen is opened while the test holds the monitor of server, and then the test
        // leaves for the helper screen before the stations arrive. Only the final destination is
        // checked.
        synchronized(server) { openFromDrawer(R.id.nav_contact) }
        leaveBeforeTheAnswer { openFromDrawer(R.id.nav_helper) }
        assertEquals(R.id.nav_helper, destination)
    }

    @Test
    fun theCallIconAsksForThePermissionThenDials() {
        openContact()
        pick(districts, "Bokaro")
        pick(stations, "Sector 4")
        submit.performClick()

        view<ImageView>(R.id.contactIcon).performClick()
        // Without the permission, the first tap only requests CALL_PHONE and starts nothing.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).nextStartedActivity?.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        view<ImageView>(R.id.contactIcon).performClick()
        // Robolectric's nextStartedActivity removes the intent it returns, so this reads the start
        // caused by the second tap. With the permission granted, that start is a direct
        // ACTION_CALL to the number of the chosen station.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:9431700005", call.dataString)
    }
}

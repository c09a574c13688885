/*
 * Robolectric tests for the registration screen that follows a verified phone number.
 * openRegistration saves the number through SessionManager and takes the same navigation action as
 * the phone check, so the screen shows that number in a locked field. submit fills in the name,
 * the email and an optional district, and agree ticks the consent sheet and confirms. The tests
 * follow the reply into prefs, the drawer header and the helper screen. A number already on the
 * server loads that user's record instead of adding a second one, a reply after recreation is
 * still stored, and bad input never reaches the sheet.
 */
package com.dordelio.shaktiapplication

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RegistrationTest : AppTest() {

    /** Starts the app with the number verified and moves on to registration, as the phone check does. */
    private fun openRegistration(number: String) {
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        SessionManager(activity).saveMobileNumber(number)
        navController.navigate(R.id.action_nav_verifyphonenumber_to_nav_registration)
        idle()
        assertEquals(R.id.nav_registration, destination)
    }

    private fun submit(name: String, district: String?) {
        view<TextInputEditText>(R.id.empname).setText(name)
        view<TextInputEditText>(R.id.email).setText("asha@mail.in")
        // A null district leaves the dropdown as it is, which the refusal cases rely on.
        if (district != null) pick(view(R.id.districtDropdown), district)
        view<Button>(R.id.submitButton).performClick()
        idle()
    }

    private fun agree() {
        val sheet = ShadowDialog.getLatestDialog()
        val agree = sheet.findViewById<Button>(R.id.btnAgree)!!
        // Agree stays disabled until the checkbox is ticked.
        assertFalse(agree.isEnabled)
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        agree.performClick()
    }

    @Test
    fun aNewNumberIsRegisteredAndTheHelperOpens() {
        openRegistration("9876510001")
        val mobile = view<TextInputEditText>(R.id.mobileno)
        assertEquals("9876510001", mobile.text.toString())
        assertFalse(mobile.isEnabled)

        submit("Asha Devi", "Ranchi")
        agree()
        waitUntil("registration") { destination == R.id.nav_helper }

        // There must be exactly one server record for the number. Its uuid becomes the saved one,
        // and choosing Ranchi is expected to store districtId 34119.
        val stored = server.users().single { it["simno"].asString == "9876510001" }
        assertEquals(stored["uuid"].asString, prefs.getString("uuid", null))
        assertEquals("Asha Devi", prefs.getString("name", null))
        assertEquals("asha@mail.in", prefs.getString("email", null))
        assertEquals("34119", prefs.getString("districtId", null))
        assertEquals("ASHA DEVI", headerText(R.id.userTextView))
        assertEquals("9876510001", headerText(R.id.textView))
    }

    @Test
    fun aKnownNumberIsLoadedWithoutASecondRegistration() {
        val known = registeredOnServer("9876510002", "Meera Kumari", districtId = 34107)
        openRegistration("9876510002")
        // For a known number, the typed name and district are not used. Prefs receive the stored
        // name, the stored district under the int key distid, and the stored address, landmark and
        // pincode.
        submit("Someone Else", "Ranchi")
        agree()
        waitUntil("the known user") { destination == R.id.nav_helper }

        assertEquals(1, server.users().count { it["simno"].asString == "9876510002" })
        assertEquals(known.uuid, prefs.getString("uuid", null))
        assertEquals("Meera Kumari", prefs.getString("name", null))
        assertEquals(34107, prefs.getInt("distid", 0))
        assertEquals("Main Road", prefs.getString("address", null))
        assertEquals("Near Park", prefs.getString("landmark", null))
        assertEquals("834001", prefs.getString("pincode", null))
        assertEquals("MEERA KUMARI", headerText(R.id.userTextView))
    }

    @Test
    fun aRegistrationAnsweredAfterARotationIsKept() {
        openRegistration("9876510004")
        submit("Asha Devi", "Ranchi")
        agree()
        // The activity is recreated before the registration answer arrives, and the new user must
        // still be stored and saved.
        leaveBeforeTheAnswer { controller.recreate() }

        val stored = server.users().single { it["simno"].asString == "9876510004" }
        assertEquals(stored["uuid"].asString, prefs.getString("uuid", null))
        assertEquals("Asha Devi", prefs.getString("name", null))
    }

    @Test
    fun anEmptyNameOrNoDistrictIsRefusedBeforeAnythingIsSent() {
        openRegistration("9876510003")
        val sheets = ShadowDialog.getShownDialogs().size

        submit("", null)
        assertEquals("Name is required", view<TextInputEditText>(R.id.empname).error)

        submit("Asha Devi", null)
        assertEquals("Select district", view<AutoCompleteTextView>(R.id.districtDropdown).error)

        // Text typed into the district field, without choosing it from the list, is still refused.
        view<AutoCompleteTextView>(R.id.districtDropdown).setText("Ranchi", false)
        submit("Asha Devi", null)
        assertEquals("Select district", view<AutoCompleteTextView>(R.id.districtDropdown).error)

        // No new sheet, no saved uuid and no server record together show that every refusal stops
        // before consent.
        assertEquals(sheets, ShadowDialog.getShownDialogs().size)
        assertEquals(R.id.nav_registration, destination)
        assertNull(prefs.getString("uuid", null))
        assertTrue(server.users().none { it["simno"].asString == "9876510003" })
    }
}

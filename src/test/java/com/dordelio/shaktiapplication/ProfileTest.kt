/*
 * Robolectric tests for the profile screen of a signed-in user. openProfile registers the user on
 * the test server, signs in and writes address, landmark, pincode, gender and date of birth into
 * prefs before launch, so the form is filled from those values. A valid save goes through the
 * submit button and then a consent sheet. The tests then check the server record, the prefs, the
 * form and the drawer header, including the case where the reply arrives after the screen has been
 * left. Invalid fields are refused with an error on the field, and no sheet opens.
 */
package com.dordelio.shaktiapplication

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    private fun openProfile(simno: String): RegistrationInfo {
        val user = registeredOnServer(simno, "asha devi")
        signIn(user)
        // commit writes synchronously, so these values are in place before launch reads them. They
        // are lower case so the upper-cased form shows the conversion.
        prefs.edit().putString("address", "main road").putString("landmark", "near park")
            .putString("pincode", "834001").putString("gender", "female").putString("dob", "01-02-1990").commit()
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        openFromDrawer(R.id.nav_profile)
        assertEquals(R.id.nav_profile, destination)
        return user
    }

    private fun save() {
        view<Button>(R.id.submitButton).performClick()
        idle()
    }

    @Test
    fun theFormComesFromPrefsAndAnUpdateReachesServerPrefsAndHeader() {
        val user = openProfile("9876520001")
        assertEquals("ASHA DEVI", view<TextInputEditText>(R.id.empname).text.toString())
        assertEquals("MAIN ROAD", view<TextInputEditText>(R.id.address).text.toString())
        assertEquals("NEAR PARK", view<TextInputEditText>(R.id.landmark).text.toString())
        assertEquals("Ranchi", view<AutoCompleteTextView>(R.id.districtDropdown).text.toString())
        assertTrue(view<RadioButton>(R.id.radio_female).isChecked)

        view<TextInputEditText>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 0 is January, and the field shows
        // day-month-year as 07-01-1995.
        picker.updateDate(1995, 0, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("07-01-1995", view<TextInputEditText>(R.id.dob).text.toString())

        view<TextInputEditText>(R.id.empname).setText("Asha Kumari")
        view<TextInputEditText>(R.id.address).setText("New Colony")
        // Choosing Dhanbad is expected to store districtId 34107 on the server and in prefs.
        pick(view(R.id.districtDropdown), "Dhanbad")
        view<RadioButton>(R.id.radio_transgender).performClick()
        save()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        sheet.findViewById<Button>(R.id.btnAgree)!!.performClick()
        // The update finishes asynchronously, so both the prefs write and the toast are awaited
        // before the record is read.
        waitUntil("the update") { prefs.getString("name", null) == "Asha Kumari" }
        waitUntil("its toast") { ShadowToast.getTextOfLatestToast() == "Profile Updated" }

        // server.users() yields JSON objects, and the single one with this user's uuid is the
        // updated record.
        val stored = server.users().single { it["uuid"].asString == user.uuid }
        assertEquals("Asha Kumari", stored["name"].asString)
        assertEquals("34107", stored["districtId"].asString)
        assertEquals("transgender", stored["gender"].asString)
        assertEquals("07-01-1995", stored["dob"].asString)
        assertEquals("Asha Kumari", prefs.getString("name", null))
        assertEquals("New Colony", prefs.getString("address", null))
        assertEquals("34107", prefs.getString("districtId", null))
        assertEquals("transgender", prefs.getString("gender", null))
        // The form and the header show the name upper-cased, while the prefs and the server keep
        // it as typed.
        assertEquals("ASHA KUMARI", view<TextInputEditText>(R.id.empname).text.toString())
        assertEquals("Dhanbad", view<AutoCompleteTextView>(R.id.districtDropdown).text.toString())
        assertEquals("ASHA KUMARI", headerText(R.id.userTextView))
    }

    @Test
    fun anUpdateAnsweredAfterLeavingIsStillSaved() {
        val user = openProfile("9876520003")
        view<TextInputEditText>(R.id.empname).setText("Asha Rani")
        save()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        // The agree tap and the move to the helper screen both happen before the update's answer
        // arrives, and the save must still reach both the server and prefs.
        leaveBeforeTheAnswer {
            sheet.findViewById<Button>(R.id.btnAgree)!!.performClick()
            openFromDrawer(R.id.nav_helper)
        }
        assertEquals(R.id.nav_helper, destination)
        assertEquals("Asha Rani", server.users().single { it["uuid"].asString == user.uuid }["name"].asString)
        assertEquals("Asha Rani", prefs.getString("name", null))
    }

    @Test
    fun eachMissingFieldIsRefusedWithItsError() {
        val user = openProfile("9876520002")
        // Counting the shown dialogs first lets the end of the test prove that no consent sheet
        // opened for any refused save.
        val dialogs = ShadowDialog.getShownDialogs().size

        view<TextInputEditText>(R.id.empname).setText("")
        save()
        assertEquals("Name is required", view<TextInputEditText>(R.id.empname).error)

        view<TextInputEditText>(R.id.empname).setText("Asha")
        // A five-digit number is refused with the same message as an empty one.
        view<TextInputEditText>(R.id.mobileno).setText("98765")
        save()
        assertEquals("Mobile number is required", view<TextInputEditText>(R.id.mobileno).error)

        view<TextInputEditText>(R.id.mobileno).setText("9876520002")
        // Passing false turns off filtering, so clearing the text does not open the suggestion
        // list.
        view<AutoCompleteTextView>(R.id.districtDropdown).setText("", false)
        save()
        assertEquals("Select district", view<AutoCompleteTextView>(R.id.districtDropdown).error)

        pick(view(R.id.districtDropdown), "Ranchi")
        view<TextInputEditText>(R.id.address).setText("")
        save()
        assertEquals("Address is required", view<TextInputEditText>(R.id.address).error)

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        // The server still holds the original lower-case name, which shows that no update was
        // sent.
        assertEquals("asha devi", server.users().single { it["uuid"].asString == user.uuid }["name"].asString)
    }
}

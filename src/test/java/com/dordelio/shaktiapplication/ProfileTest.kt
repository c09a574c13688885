package com.dordelio.shaktiapplication

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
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
        prefs.edit().putString("address", "main road").putString("landmark", "near park")
            .putString("pincode", "834001").putString("gender", "female").putString("dob", "01-02-1990").commit()
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_profile, 0)
        idle()
        assertEquals(R.id.nav_profile, destination)
        return user
    }

    private fun <T : TextView> field(id: Int): T = activity.findViewById<T>(id)!!

    private fun save() {
        field<Button>(R.id.submitButton).performClick()
        idle()
    }

    @Test
    fun theFormComesFromPrefsAndAnUpdateReachesServerPrefsAndHeader() {
        val user = openProfile("9876520001")
        assertEquals("ASHA DEVI", field<TextInputEditText>(R.id.empname).text.toString())
        assertEquals("MAIN ROAD", field<TextInputEditText>(R.id.address).text.toString())
        assertEquals("NEAR PARK", field<TextInputEditText>(R.id.landmark).text.toString())
        assertEquals("Ranchi", field<AutoCompleteTextView>(R.id.districtDropdown).text.toString())
        assertTrue(field<RadioButton>(R.id.radio_female).isChecked)

        field<TextInputEditText>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1995, 0, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("07-01-1995", field<TextInputEditText>(R.id.dob).text.toString())

        field<TextInputEditText>(R.id.empname).setText("Asha Kumari")
        field<TextInputEditText>(R.id.address).setText("New Colony")
        pick(field(R.id.districtDropdown), "Dhanbad")
        field<RadioButton>(R.id.radio_transgender).performClick()
        save()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        sheet.findViewById<Button>(R.id.btnAgree)!!.performClick()
        waitUntil("the update") { ShadowToast.getTextOfLatestToast() == "Profile Updated" }

        val stored = server.users().single { it["uuid"].asString == user.uuid }
        assertEquals("Asha Kumari", stored["name"].asString)
        assertEquals("34107", stored["districtId"].asString)
        assertEquals("transgender", stored["gender"].asString)
        assertEquals("07-01-1995", stored["dob"].asString)
        assertEquals("Asha Kumari", prefs.getString("name", null))
        assertEquals("New Colony", prefs.getString("address", null))
        assertEquals("34107", prefs.getString("districtId", null))
        assertEquals("transgender", prefs.getString("gender", null))
        assertEquals("ASHA KUMARI", field<TextInputEditText>(R.id.empname).text.toString())
        assertEquals("Dhanbad", field<AutoCompleteTextView>(R.id.districtDropdown).text.toString())
        assertEquals("ASHA KUMARI", headerText(R.id.userTextView))
    }

    @Test
    fun eachMissingFieldIsRefusedWithItsError() {
        val user = openProfile("9876520002")
        val dialogs = ShadowDialog.getShownDialogs().size

        field<TextInputEditText>(R.id.empname).setText("")
        save()
        assertEquals("Name is required", field<TextInputEditText>(R.id.empname).error)

        field<TextInputEditText>(R.id.empname).setText("Asha")
        field<TextInputEditText>(R.id.mobileno).setText("98765")
        save()
        assertEquals("Mobile number is required", field<TextInputEditText>(R.id.mobileno).error)

        field<TextInputEditText>(R.id.mobileno).setText("9876520002")
        field<AutoCompleteTextView>(R.id.districtDropdown).setText("", false)
        save()
        assertEquals("Select district", field<AutoCompleteTextView>(R.id.districtDropdown).error)

        pick(field(R.id.districtDropdown), "Ranchi")
        field<TextInputEditText>(R.id.address).setText("")
        save()
        assertEquals("Address is required", field<TextInputEditText>(R.id.address).error)

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals("asha devi", server.users().single { it["uuid"].asString == user.uuid }["name"].asString)
    }
}

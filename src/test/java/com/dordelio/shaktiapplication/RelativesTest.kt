/*
 * Robolectric tests for the relatives screens: the list, the add form, the view and edit form, and
 * the update screen fed by navigation arguments. start registers the user, seeds relatives on the
 * test server through RestApiService, signs in and launches, so the list has known content. rows
 * reads the RecyclerView's laid-out rows as text, and openList waits until the list screen shows
 * the expected count. Several tests clear the token or change the saved uuid before an action, to
 * check which calls still succeed and how a refused call leaves the screen.
 */
package com.dordelio.shaktiapplication

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.dordelio.shaktiapplication.ui.relatives.UpdateRelativeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class RelativesTest : AppTest() {

    /**
     * start assigns this before seeding any relatives, because relativeOnServer reads its uuid.
     */
    private lateinit var user: RegistrationInfo

    private fun relativeOnServer(name: String, mobile: String, relationId: Int = 3, stateId: Int = 3): RelativesInfo {
        var stored: RelativesInfo? = null
        val relative = RelativesInfo(null, "Station Road", 1, 1, 0, "$mobile@mail.in", name, "834002",
            relationId, stateId, user.uuid, mobile, true, "Near Temple", "Patna")
        RestApiService().addRelative("Bearer ${token()}", relative) { stored = it }
        waitUntil("the relative") { stored != null }
        return stored!!
    }

    private fun start(simno: String, vararg relatives: Pair<String, String>) {
        user = registeredOnServer(simno, "asha devi")
        relatives.forEach { (name, mobile) -> relativeOnServer(name, mobile) }
        signIn(user)
        launch()
        ShadowDialog.getLatestDialog().dismiss()
    }

    private fun openList(rows: Int) {
        openFromDrawer(R.id.nav_relativeList)
        // The destination check is needed because rows() returns an empty list when no list is on
        // screen, and an empty list would satisfy a count of zero.
        waitUntil("$rows rows") { destination == R.id.nav_relativeList && rows().size == rows }
    }

    /** The rows the list shows, each as the texts of its icon, name and relation line. */
    private fun rows(): List<List<String>> {
        // The short idle lets pending main-thread work run before the children are read. With no
        // list on screen, the result is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val list = activity.findViewById<RecyclerView>(R.id.relativeList) ?: return emptyList()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.tvIcon, R.id.relativeName, R.id.relativeRelation).map { row.findViewById<TextView>(it)!!.text.toString() }
        }
    }

    private fun tapInRow(index: Int, id: Int) {
        // The row is read by child index, so only rows that are currently laid out can be tapped.
        activity.findViewById<RecyclerView>(R.id.relativeList)!!.getChildAt(index).findViewById<TextView>(id)!!.performClick()
        idle()
    }

    private fun agree() {
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        sheet.findViewById<Button>(R.id.btnAgree)!!.performClick()
        idle()
    }

    @Test
    fun theListShowsEachRelativeCapitalisedWithItsInitial() {
        // Repeated spaces are expected to collapse and each word to be capitalised, with the first
        // letter shown as the icon. The relation line shows the seeded email.
        start("9876530001", "asha   devi" to "9000000001", "ravi kumar" to "9000000002")
        // The token is cleared first, and the list must load anyway.
        forgetToken()
        openList(2)
        assertEquals(listOf("A", "Asha Devi", "9000000001@mail.in"), rows()[0])
        assertEquals(listOf("R", "Ravi Kumar", "9000000002@mail.in"), rows()[1])
    }

    @Test
    fun aRelativeIsAddedAfterConsentAndTheListShowsIt() {
        start("9876530002")
        openList(0)
        view<Button>(R.id.addRelative).performClick()
        idle()
        assertEquals(R.id.nav_relatives, destination)

        pick(view(R.id.relativesDropdown), "Sister")
        pick(view(R.id.stateDropdown), "Bihar")
        view<TextInputEditText>(R.id.empname).setText("Priya Singh")
        view<TextInputEditText>(R.id.mobileno).setText("9000000003")
        view<TextInputEditText>(R.id.districtname).setText("Patna")
        view<TextInputEditText>(R.id.address).setText("Boring Road")
        // An unknown uuid makes the add fail. The error toast appears and the form keeps its
        // input, so after signIn restores the user the same submit succeeds and returns to the
        // list.
        prefs.edit().putString("uuid", "not-on-the-server").commit()
        view<Button>(R.id.submitButton).performClick()
        agree()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Error in adding relative." }
        assertEquals(R.id.nav_relatives, destination)
        assertEquals("Priya Singh", view<TextInputEditText>(R.id.empname).text.toString())

        signIn(user)
        view<Button>(R.id.submitButton).performClick()
        agree()
        waitUntil("the relative") { ShadowToast.getTextOfLatestToast() == "Relative Added." }
        assertEquals(R.id.nav_relativeList, destination)

        openList(1)
        assertEquals("Priya Singh", rows()[0][1])
        // Picking Sister and Bihar is expected to store relation id 3 and state id 3, and the
        // typed district is stored as districtname.
        val stored = server.relativesOf(user.uuid).single()
        assertEquals("9000000003", stored["mobileNo"].asString)
        assertEquals(3, stored["relationId"].asInt)
        assertEquals(3, stored["stateId"].asInt)
        assertEquals("Patna", stored["districtname"].asString)
    }

    @Test
    fun theAddFormRefusesAMissingNameAShortMobileAndAMissingAddress() {
        start("9876530003")
        openList(0)
        view<Button>(R.id.addRelative).performClick()
        idle()
        val dialogs = ShadowDialog.getShownDialogs().size

        // Each submit stops at the first bad field, in the order name, mobile, address. No consent
        // sheet opens and nothing is stored.
        view<Button>(R.id.submitButton).performClick()
        assertEquals("Name is required", view<TextInputEditText>(R.id.empname).error)
        view<TextInputEditText>(R.id.empname).setText("Priya")
        view<TextInputEditText>(R.id.mobileno).setText("90000")
        view<Button>(R.id.submitButton).performClick()
        assertEquals("Mobile number must be 10 digits", view<TextInputEditText>(R.id.mobileno).error)
        view<TextInputEditText>(R.id.mobileno).setText("9000000004")
        view<Button>(R.id.submitButton).performClick()
        assertEquals("Address is required", view<TextInputEditText>(R.id.address).error)

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertTrue(server.relativesOf(user.uuid).isEmpty())
    }

    @Test
    fun editShowsTheRelativeAndAnUpdateReturnsToTheChangedList() {
        start("9876530004", "asha devi" to "9000000005")
        openList(1)
        // Edit opens the view screen with the name upper-cased and the relation and state ids
        // shown as names.
        tapInRow(0, R.id.editButton)
        assertEquals(R.id.nav_relativeview, destination)
        assertEquals("ASHA DEVI", view<TextInputEditText>(R.id.nameText).text.toString())
        assertEquals("9000000005", view<TextInputEditText>(R.id.mobileno).text.toString())
        assertEquals("Bihar", view<AutoCompleteTextView>(R.id.stateDropdown).text.toString())
        assertEquals("Sister", view<AutoCompleteTextView>(R.id.relativeDropdown).text.toString())

        view<TextInputEditText>(R.id.nameText).setText("Asha Rani")
        // The update runs with no saved token and still returns to the list, which shows the
        // changed name.
        forgetToken()
        view<Button>(R.id.editButton).performClick()
        waitUntil("the changed list") { destination == R.id.nav_relativeList && rows().map { it[1] } == listOf("Asha Rani") }
        assertEquals("Asha Rani", server.relativesOf(user.uuid).single()["name"].asString)
    }

    @Test
    fun aFailedUpdateShowsTheErrorAndStays() {
        start("9876530005", "asha devi" to "9000000006")
        openList(1)
        tapInRow(0, R.id.editButton)
        view<TextInputEditText>(R.id.mobileno).setText("900")
        view<Button>(R.id.editButton).performClick()
        // A three-digit number is refused on the field before any request is made.
        assertEquals("Mobile number must be 10 digits", view<TextInputEditText>(R.id.mobileno).error)

        // Deleting the relative on the server directly makes the next, valid update fail. The
        // screen stays, keeps the typed number and shows the error toast.
        val id = server.relativesOf(user.uuid).single()["id"].asInt
        var deleted: Relativedel? = null
        RestApiService().deleteRelative("Bearer ${SessionManager(activity).fetchAuthToken()}", id, user.uuid) { deleted = it }
        waitUntil("the delete") { deleted != null }
        view<TextInputEditText>(R.id.mobileno).setText("9000000006")
        view<Button>(R.id.editButton).performClick()
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "Error in update reglative." }
        assertEquals(R.id.nav_relativeview, destination)
        assertEquals("9000000006", view<TextInputEditText>(R.id.mobileno).text.toString())
    }

    @Test
    fun deleteAsksFirstAndYesRemovesTheRelative() {
        start("9876530006", "asha devi" to "9000000007", "ravi kumar" to "9000000008")
        openList(2)
        tapInRow(0, R.id.deleteButton)
        val first = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to delete?", shadowOf(first).message)
        // Choosing No keeps both relatives on the server.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(2, server.relativesOf(user.uuid).size)

        tapInRow(0, R.id.deleteButton)
        // The token is cleared between the question and Yes. The delete still succeeds and returns
        // to the list, and the relative in the first row is the one removed.
        forgetToken()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the delete") { server.relativesOf(user.uuid).size == 1 }
        assertEquals(R.id.nav_relativeList, destination)
        openList(1)
        assertEquals("Ravi Kumar", rows()[0][1])
    }

    @Test
    fun theUpdateScreenShowsTheRelativeInItsArgumentsAndEditOpensItsForm() {
        start("9876530007")
        // relationId is passed as a string and state_id as an int.
        val args = Bundle().apply {
            putString("name", "Asha Devi")
            putString("mobileno", "9000000009")
            putString("address", "Station Road")
            putString("email", "asha@mail.in")
            putString("pin_code", "834002")
            putString("relationId", "3")
            putInt("state_id", 3)
        }
        navController.navigate(R.id.nav_updaterelative, args)
        idle()
        assertEquals("Asha Devi", view<TextInputEditText>(R.id.nameText).text.toString())
        assertEquals("9000000009", view<TextInputEditText>(R.id.mobileno).text.toString())
        assertEquals("834002", view<TextInputEditText>(R.id.pincode).text.toString())
        // The dropdowns are expected to hold 24 districts and 10 relations, with Jharkhand first
        // among the states.
        assertEquals(24, view<AutoCompleteTextView>(R.id.districtDropdown).adapter.count)
        assertEquals("Jharkhand", view<AutoCompleteTextView>(R.id.stateDropdown).adapter.getItem(0).toString())
        assertEquals(10, view<AutoCompleteTextView>(R.id.relativeDropdown).adapter.count)

        val screen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as UpdateRelativeFragment
        pick(view(R.id.relativeDropdown), "Son")
        // Picking Son sets relative_id to 8, while state_id keeps the 3 from the arguments.
        assertEquals(8, screen.relative_id)
        assertEquals(3, screen.state_id)

        // Edit carries the relative on to the view screen, which shows the name upper-cased and
        // shows ids 3 as Bihar and Sister.
        view<Button>(R.id.editButton).performClick()
        idle()
        assertEquals(R.id.nav_relativeview, destination)
        assertEquals("ASHA DEVI", view<TextInputEditText>(R.id.nameText).text.toString())
        assertEquals("Station Road", view<TextInputEditText>(R.id.address).text.toString())
        assertEquals("Bihar", view<AutoCompleteTextView>(R.id.stateDropdown).text.toString())
        assertEquals("Sister", view<AutoCompleteTextView>(R.id.relativeDropdown).text.toString())
    }
}

/*
 * Drives the main activity through its start screen, drawer, header and back handling, and also
 * calls a few string helpers and the registration network call directly, using the launch,
 * navigation and waiting helpers it inherits from AppTest. The first test stores a name and number
 * before launch and then checks that they appear in the header. Each drawer test then compares the
 * destination reached with the one expected. The last test posts a device and waits for the
 * asynchronous callback to answer either with the stored device or with null.
 */
package com.dordelio.shaktiapplication

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.dordelio.shaktiapplication.ui.registration.RegistrationFragment
import com.dordelio.shaktiapplication.ui.relatives.ViewRelativeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class StartAndDrawerTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use looks the view up again and sees the header
     * that refreshHeaderLayout put in place.
     */
    private val drawer get() = activity.findViewById<NavigationView>(R.id.nav_view)!!

    @Test
    fun opensOnThePhoneCheckWithTheSavedHeaderTheDrawerAndTheMenu() {
        prefs.edit().putString("name", "Asha").putString("simno", "9876540001").commit()
        launch()
        assertEquals(R.id.nav_verifyphonenumber, destination)
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("Shakti", activity.supportActionBar!!.title.toString())
        assertEquals("Asha", headerText(R.id.userTextView))
        assertEquals("9876540001", headerText(R.id.textView))
        assertEquals("Settings", activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.getItem(0).title.toString())

        // Each item here is expected to reach the destination with its own id, so an item wired to
        // some other screen fails the loop.
        for ((item, screen) in listOf(R.id.nav_helper to R.id.nav_helper, R.id.nav_profile to R.id.nav_profile,
                R.id.nav_relativeList to R.id.nav_relativeList, R.id.nav_contact to R.id.nav_contact)) {
            openFromDrawer(item)
            assertEquals(screen, destination)
        }
        assertEquals("Helper", drawer.menu.getItem(0).title.toString())

        // The privacy item only fires a view intent for the policy page, so the destination stays
        // nav_contact, the last screen the loop opened.
        openFromDrawer(R.id.nav_privacypolicy)
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://app.example/privacy_policy.html", link.dataString)
        assertEquals(R.id.nav_contact, destination)
    }

    @Test
    fun theHeaderTakesAnUpperCasedNameAndCanBeSwapped() {
        launch()
        // Only the name is upper-cased ("abc" shows as "ABC"), while the number "123" passes
        // through unchanged.
        activity.updateHeaderText("abc", "123")
        assertEquals("ABC", headerText(R.id.userTextView))
        assertEquals("123", headerText(R.id.textView))

        val old = drawer.getHeaderView(0)
        // The refresh swaps in a new header view rather than adding a second one, and the later
        // updateHeaderText still reaches the new header.
        activity.refreshHeaderLayout()
        assertEquals(1, drawer.headerCount)
        assertNotSame(old, drawer.getHeaderView(0))
        activity.updateHeaderText("def", "456")
        assertEquals("DEF", headerText(R.id.userTextView))
        assertEquals("456", headerText(R.id.textView))
    }

    @Test
    fun backAsksToExitOnRegistrationAndReturnsToHelperElsewhere() {
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        navController.navigate(R.id.action_nav_verifyphonenumber_to_nav_registration)
        idle()
        // Back on registration does not pop the screen; it raises the exit question, and the
        // destination stays nav_registration.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Do you want to exit from the app?", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)
        assertEquals(R.id.nav_registration, destination)

        // Back from each of these screens lands on helper, even on the first pass, where the
        // screen before profile was registration.
        for (screen in listOf(R.id.nav_profile, R.id.nav_contact, R.id.nav_relativeList)) {
            openFromDrawer(screen)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.nav_helper, destination)
        }
    }

    @Test
    fun callsForACallerReturnWhatTheySay() {
        assertEquals("Asha/9876540002", MainActivity.setUserMob("Asha", "9876540002"))
        val view = ViewRelativeFragment()
        // printAfterSpace keeps what follows the first slash ("a/b/c" gives "b/c"), and text with
        // no slash comes back whole.
        assertEquals("b/c", view.printAfterSpace("a/b/c"))
        assertEquals("abc", view.printAfterSpace("abc"))
        assertEquals("ab/c", view.getFirstWord("ab/c d"))
        assertEquals("abc d", view.getFirstWord("abc d"))
        // printWordBeforeSpace cuts at the last space, so "a b c" gives "a b".
        assertEquals("a b", view.printWordBeforeSpace("a b c"))
        assertEquals("abc", view.printWordBeforeSpace("abc"))
        // The call is only built, never run; its request shows that the number becomes the last
        // path segment under api/userinfo.
        val userInfo = ServiceBuilder.buildService(RestApi::class.java).getregUserInfo("Bearer x", "9876540002")
        assertEquals("/api/userinfo/9876540002", userInfo.request().url.encodedPath)
    }

    @Test
    fun addUserPostsTheDeviceAndHandsBackTheServersAnswerOrNull() {
        val token = token()
        // The id is null so that the server assigns one, which the equality check below then takes
        // over.
        val device = MobileInfo(null, "1331", "9876540003", "9876540003", "u-1", "Asha", "9876540003", "asha@mail.in", "Ranchi")

        var answer: MobileInfo? = null
        RegistrationFragment().addUser("Bearer $token", device) { answer = it }
        waitUntil("the device") { answer != null }
        assertNotNull(answer!!.id)
        // Data-class equality compares every field, so all the sent fields must come back
        // unchanged apart from the new id.
        assertEquals(device.copy(id = answer!!.id), answer)

        // Starts non-null so that reaching null proves the callback ran; starting from null would
        // pass before any answer came.
        var refused: MobileInfo? = device
        RegistrationFragment().addUser("Bearer none", device) { refused = it }
        waitUntil("the refusal") { refused == null }
        assertNull(refused)
    }
}

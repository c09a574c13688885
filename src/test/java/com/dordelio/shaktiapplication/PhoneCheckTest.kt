/*
 * Robolectric tests for the phone check that opens the app. The consent sheet must be agreed to
 * first; then a number is typed and an OTP is requested from the test server, whose outbox keeps
 * the text of every message. An SMS is fed back through a broadcast shaped like an SmsRetriever
 * result. The tests check which replies fill the four digit fields, save the number and move on to
 * registration, and which replies change nothing. Further tests cover the resend countdown, a
 * recreation while the request is pending, and the exit question on back.
 */
package com.dordelio.shaktiapplication

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputEditText
import com.dordelio.shaktiapplication.ui.verifyphonenumber.VerifyPhoneNumberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PhoneCheckTest : AppTest() {

    /**
     * Resolved on every access through the nav host's child fragment manager, so it finds the
     * current screen after a recreation. The cast throws if another screen is in front.
     */
    private val fragment get() = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as VerifyPhoneNumberFragment

    private fun agreeToConsent() {
        val sheet = ShadowDialog.getLatestDialog()
        // Pressing and releasing back must not close the consent sheet.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) sheet.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(sheet.isShowing)
        val agree = sheet.findViewById<Button>(R.id.btnAgree)!!
        // Agree becomes enabled only after the checkbox is ticked.
        assertFalse(agree.isEnabled)
        sheet.findViewById<CheckBox>(R.id.checkbox1)!!.isChecked = true
        assertTrue(agree.isEnabled)
        agree.performClick()
        idle()
        assertFalse(sheet.isShowing)
    }

    /** Types the number, continues, and returns the OTP text the stand-in would have sent. */
    private fun requestOtp(number: String): String {
        activity.findViewById<TextInputEditText>(R.id.phoneNumber)!!.setText(number)
        activity.findViewById<Button>(R.id.continueButton)!!.performClick()
        // The last matching outbox entry is returned, so a number that was sent several messages
        // yields the newest one.
        waitUntil("the OTP") { server.outbox.any { it.mobileNo == number } }
        return server.outbox.last { it.mobileNo == number }.message
    }

    private fun deliver(status: Int, message: String? = null) {
        // The message extra is put even when it is null, which is how the timeout case delivers no
        // text.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        activity.sendBroadcast(sms)
        idle()
    }

    @Test
    fun otpFromTheSmsVerifiesTheNumberAndOpensRegistration() {
        launch()
        agreeToConsent()
        val message = requestOtp("9876500001")
        // The sent text contains the code the fragment holds, and the resend link stays disabled
        // while its countdown runs.
        assertTrue(message.contains(fragment.otp))
        assertTrue(fragment.resend.text.startsWith("Resend OTP in"))
        assertFalse(fragment.resendLink.isEnabled)

        val otp = fragment.otp
        val digits = listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4)
            .map { activity.findViewById<TextView>(it)!! }
        deliver(CommonStatusCodes.SUCCESS, message)

        assertEquals(otp, digits.joinToString("") { it.text })
        assertEquals("9876500001", SessionManager(activity).fetchMobileNumber())
        assertEquals(R.id.nav_registration, destination)
    }

    @Test
    fun aTimeoutAWrongCodeOrNoCodeMovesNothing() {
        launch()
        agreeToConsent()
        requestOtp("9876500002")
        deliver(CommonStatusCodes.TIMEOUT)
        // A message with a code other than the fragment's, and a message with no code at all, must
        // both leave the screen and the saved number unchanged.
        deliver(CommonStatusCodes.SUCCESS, "<#> 0000 is your Shakti verification code.")
        deliver(CommonStatusCodes.SUCCESS, "Your Shakti verification code follows.")
        assertEquals(R.id.nav_verifyphonenumber, destination)
        assertEquals(null, SessionManager(activity).fetchMobileNumber())
    }

    @Test
    fun theAnswerToTheOtpRequestSurvivesARotation() {
        launch()
        agreeToConsent()
        activity.findViewById<TextInputEditText>(R.id.phoneNumber)!!.setText("9876500005")
        activity.findViewById<Button>(R.id.continueButton)!!.performClick()
        // The activity is recreated before the answer arrives. Even so, the request reaches the
        // server and the number ends up under "mobile" in the MyPref preferences.
        leaveBeforeTheAnswer { controller.recreate() }
        assertTrue(server.outbox.any { it.mobileNo == "9876500005" })
        assertEquals("9876500005", activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("mobile", null))
    }

    @Test
    fun resendSendsANewOtpAndTheLinkWorksAgainWhenTheCountdownEnds() {
        launch()
        agreeToConsent()
        requestOtp("9876500003")
        fragment.resendLink.performClick()
        waitUntil("the second OTP") { server.outbox.count { it.mobileNo == "9876500003" } == 2 }
        assertFalse(fragment.resendLink.isEnabled)

        // Advancing the main looper by 61 seconds runs the countdown out, after which the link is
        // enabled again and its text is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(fragment.resendLink.isEnabled)
        assertEquals("", fragment.resend.text.toString())
    }

    @Test
    fun backAsksWhetherToExit() {
        launch()
        agreeToConsent()
        // Back shows the exit question, and the screen stays in place, as the visible continue
        // button shows.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Do you want to exit from the app?", shadowOf(dialog).message)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.continueButton)!!.visibility)
    }
}

package com.dordelio.shaktiapplication.ui.verifyphonenumber

import android.os.CountDownTimer

/**
 * Counts down on the fragment's resend label while the OTP SMS is awaited; the resend link is off
 * until the count ends.
 */
open class OtpRetryTimer(
    private val fragment: VerifyPhoneNumberFragment,
    millis: Long = 30_000
) : CountDownTimer(millis, 1_000) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.resendLink.isEnabled = false
        fragment.resend.text = "Resend OTP in ${millisUntilFinished / 1_000} s"
    }

    override fun onFinish() {
        fragment.resendLink.isEnabled = true
        fragment.resend.text = ""
    }
}

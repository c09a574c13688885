package com.dordelio.shaktiapplication.ui.verifyphonenumber

/**
 * The countdown after a resend: longer than the first wait.
 */
class OtpResendTimer(fragment: VerifyPhoneNumberFragment) : OtpRetryTimer(fragment, 60_000)

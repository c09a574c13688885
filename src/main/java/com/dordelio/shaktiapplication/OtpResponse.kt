/*
 * Holds mobileno, otp and a message; all three may be null.
 */
package com.dordelio.shaktiapplication

data class OtpResponse(val mobileno: String?,val otp: String?,val message: String?)

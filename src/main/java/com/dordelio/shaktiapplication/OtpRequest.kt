/*
 * Pairs a mobile number, which may be null, with a required otp string.
 */
package com.dordelio.shaktiapplication

data class OtpRequest(val mobileno: String?, val otp: String)

/*
 * Request body pairing a mobile number with its OTP for sending.
 */
package com.dordelio.shaktiapplication

data class SmsSentInfo(
    val mobile_no: String,
    val otp: String
)

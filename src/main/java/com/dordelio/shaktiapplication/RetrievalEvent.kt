package com.dordelio.shaktiapplication

/**
 * `RetrievalEvent` holds event data sent by the broadcast receiver
 * when it detects an incoming OTP.
 *
 * Available fields are:
 *  - `isTimeout` - Whether the call to retrieve the OTP has timed out.
 *  - `otp`       - The OTP message detected by the broadcast receiver.
 */
data class RetrievalEvent(val isTimeout: Boolean,
                          val otp: String?)

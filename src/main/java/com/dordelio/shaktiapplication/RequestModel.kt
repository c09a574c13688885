/*
 * Pairs a mobile_no with an otp, both non-null strings.
 */
package com.dordelio.shaktiapplication

data class RequestModel(
    val mobile_no:String,
    val otp: String
)

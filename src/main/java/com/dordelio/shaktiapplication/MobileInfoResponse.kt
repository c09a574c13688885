package com.dordelio.shaktiapplication

/**
 * Carries the same device identifiers as MobileInfo without the person fields; id may be null.
 */
data class MobileInfoResponse(
    val id: Int?,
    val imei: String,
    val mobile_no_device: String,
    val simno: String,
    val uuid: String
)

/*
 * Holds one device's identifiers plus a name, mobile, email and dist_name; only id may be null.
 */
package com.dordelio.shaktiapplication

data class MobileInfo(
    val id: Int?,
    val imei: String,
    val mobile_no_device: String,
    val simno: String,
    val uuid: String,
    val name: String,
    val mobile: String,
    val email: String,
    val dist_name: String
)

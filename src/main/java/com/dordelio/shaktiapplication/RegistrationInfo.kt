/*
 * Immutable record of registration fields; id is nullable, while every other property is a
 * non-null value.
 */
package com.dordelio.shaktiapplication

data class RegistrationInfo(
    val id: Int?,
    val imei: String,
    val mobile_no_device: String,
    val simno: String,
    val uuid: String,
    val name: String,
    val mobileNo: String,
    val email: String,
    val districtId: Int,
    val address: String,
    val pinCode: String,
    val landmark: String
)

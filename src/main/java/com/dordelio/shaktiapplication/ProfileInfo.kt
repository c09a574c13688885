package com.dordelio.shaktiapplication

/**
 * Profile sent to updatealertuser and answered with the stored record; districtId travels as text.
 */
data class ProfileInfo(
    val destId: String,
    val appId: String,
    val simno: String,
    val uuid: String,
    val name: String,
    val email: String,
    val districtId: String,
    val address: String,
    val pinCode: String,
    val gender: String,
    val landmark: String,
    val dob: String
)

/*
 * Holds one user record as an immutable value whose equality, hashing, copy and toString come from
 * its twenty-two constructor properties.
 */
package com.dordelio.shaktiapplication

/**
 * Only id accepts null; every other property, including the Int districtId, needs a non-null
 * value.
 */
data class UserExistInfo(
    val id: Int?,
    val imei: String,
    val simno: String,
    val uuid: String,
    val name: String,
    val mobileNo: String,
    val email: String,
    val pinCode: String,
    val dob: String,
    val address: String,
    val mobileNoDevice: String,
    val countryId: String,
    val stateId: String,
    val cityId: String,
    val districtId: Int,
    val landmark: String,
    val imageData: String,
    val dtCreated: String,
    val dtUpdate: String,
    val gender: String,
    val dateCreated: String,
    val lastUpdated: String
)

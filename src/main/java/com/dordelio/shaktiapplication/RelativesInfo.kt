/*
 * Immutable record of contact, location and relation fields; only id may be null, and emergency is
 * a required boolean.
 */
package com.dordelio.shaktiapplication

data class RelativesInfo(
    val id: Int?,
    val address: String,
    val cityId: Int,
    val countryId: Int,
    val districtId: Int,
    val email: String,
    val name: String,
    val pinCode: String,
    val relationId: Int,
    val stateId: Int,
    val uuid: String,
    val mobileNo: String,
    val emergency: Boolean,
    val landmark: String,
    val districtname: String
)

/*
 * Reply parsed from demoLogin, describing the user and device; id is the only field declared
 * nullable.
 */
package com.dordelio.shaktiapplication

data class UserCredResponse(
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

/*
 * Holds one alert's district, contact number, complaint, target department, text coordinates and
 * uuid.
 */
package com.dordelio.shaktiapplication

data class AlertInfo(
    val district_id: Int?,
    val district: String,
    val mobileNo: String,
    val complaintName: String,
    val stateId: String,
    val alertForDepartment: String,
    val lattitude: String,
    val longitude: String,
    val uuid: String
)

/*
 * Pairs lat and lon strings with a uuid; only lat is nullable.
 */
package com.dordelio.shaktiapplication

data class MobileUserInfo(
    val lat: String?,
    val lon: String,
    val uuid: String
)

/*
 * Holds one alert_id, which may be null, so readers must check it.
 */
package com.dordelio.shaktiapplication

data class AlertInfoResponse(
    val alert_id: Int?
)

/*
 * Wraps one uuid; instances with matching uuids are equal.
 */
package com.dordelio.shaktiapplication

data class RelativesDelInfo(
    val uuid: String
)

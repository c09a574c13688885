/*
 * Carries a single nullable district string and no other field.
 */
package com.dordelio.shaktiapplication

data class MobileUserInfoResponse(
    val district: String?
)

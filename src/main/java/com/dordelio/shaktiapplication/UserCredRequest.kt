package com.dordelio.shaktiapplication

/**
 * Credentials of the user login form (fragment_user_cred: name and password).
 */
data class UserCredRequest(
    val username: String,
    val password: String
)

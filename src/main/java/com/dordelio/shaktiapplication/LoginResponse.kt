/*
 * Holds a login result: access token and type, user id, email, username, roles.
 */
package com.dordelio.shaktiapplication

data class LoginResponse(
    val accessToken: String,
    val email: String,
    val id: Int,
    val roles: List<String>,
    val tokenType: String,
    val username: String
)

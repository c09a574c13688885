/*
 * Pairs a username and password as one immutable login request value.
 */
package com.dordelio.shaktiapplication

data class LoginRequest(
    val password: String,
    val username: String
)

package com.dordelio.shaktiapplication

/**
 * A police station in the contact list; the list shows its name.
 */
data class Ps(val id: String, val name: String) {
    override fun toString(): String = name
}

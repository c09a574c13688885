package com.dordelio.shaktiapplication

/**
 * A district in the contact list; the list shows its name.
 */
data class District(val id: String, val name: String) {
    override fun toString(): String = name
}

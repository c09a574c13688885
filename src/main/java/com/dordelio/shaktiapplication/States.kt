package com.dordelio.shaktiapplication

/**
 * A state in the relative forms; the list shows its name.
 */
data class States(val id: Int, val name: String) {
    override fun toString(): String = name
}

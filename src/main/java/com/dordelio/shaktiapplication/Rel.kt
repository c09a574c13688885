package com.dordelio.shaktiapplication

/**
 * A relation in the relative forms; the list shows its name.
 */
data class Rel(val id: Int, val name: String) {
    override fun toString(): String = name
}

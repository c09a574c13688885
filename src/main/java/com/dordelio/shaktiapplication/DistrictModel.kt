package com.dordelio.shaktiapplication

/**
 * A district in the registration and profile lists; the list shows its name.
 */
data class DistrictModel(val id: Int, val name: String) {
    override fun toString(): String = name
}

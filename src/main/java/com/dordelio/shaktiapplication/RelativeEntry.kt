package com.dordelio.shaktiapplication

/**
 * A relative's name and relation, as RelativeListFragment lists them.
 */
data class RelativeEntry(val name: String, val relation: String)

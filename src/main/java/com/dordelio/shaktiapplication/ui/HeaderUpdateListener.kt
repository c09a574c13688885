package com.dordelio.shaktiapplication.ui

/**
 * Implemented by the activity that holds the drawer header; fragments call it after the user's
 * name or number changes.
 */
interface HeaderUpdateListener {
    fun updateHeaderText(text1: String, text2: String)
    fun refreshHeaderLayout()
}

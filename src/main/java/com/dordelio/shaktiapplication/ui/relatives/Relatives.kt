/*
 * Holds a relative's numeric id and name, with data-class equality and copy.
 */
package com.dordelio.shaktiapplication.ui.relatives

data class Relatives(var id: Int, var name: String)

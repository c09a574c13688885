/*
 * Holds one police station record, with every field, coordinates included, kept as text.
 */
package com.dordelio.shaktiapplication

data class SafePlace(

        val id:String,
        val district: String,
        val policestation: String,
        val contact: String,
        val latitude: String,
        val longitude: String
)

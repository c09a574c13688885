/*
 * Carries one non-null mobile_no string; equality compares only that field.
 */
package com.dordelio.shaktiapplication

data class ResponseModel(
    val mobile_no:String
)

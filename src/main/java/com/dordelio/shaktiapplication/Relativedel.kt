/*
 * Holds one nullable message; generated equality compares only delmessage.
 */
package com.dordelio.shaktiapplication

data class Relativedel(
    val delmessage : String?
)

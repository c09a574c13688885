/*
 * Wraps a uuid so it serializes as a JSON object body.
 */
package com.dordelio.shaktiapplication

data class UUIDSTRING(
        val uuid: String
)

@file:JvmName("UpdateRelativeFragmentKt")

package com.dordelio.shaktiapplication.ui.relatives

/**
 * These are file-private, so the same names can be declared in other files without clashing.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

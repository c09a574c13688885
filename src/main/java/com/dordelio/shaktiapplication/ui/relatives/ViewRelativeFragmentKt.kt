@file:JvmName("ViewRelativeFragmentKt")

package com.dordelio.shaktiapplication.ui.relatives

/**
 * These are file-private, so they do not clash with the same names in UpdateRelativeFragmentKt.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/*
 * A ViewModel with no members, so it holds no state of its own.
 */
package com.jhpolicegovin.womensafety.ui.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel()

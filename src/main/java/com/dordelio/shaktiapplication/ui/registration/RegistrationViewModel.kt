/*
 * A ViewModel with no members, so it holds no state of its own.
 */
package com.dordelio.shaktiapplication.ui.registration

import androidx.lifecycle.ViewModel

class RegistrationViewModel : ViewModel()

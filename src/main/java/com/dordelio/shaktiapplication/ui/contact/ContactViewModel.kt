/*
 * A ViewModel with no members, so it holds no state of its own.
 */
package com.dordelio.shaktiapplication.ui.contact

import androidx.lifecycle.ViewModel

class ContactViewModel : ViewModel()

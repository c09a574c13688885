/*
 * Supplies a fixed text to observers through LiveData.
 */
package com.dordelio.shaktiapplication.ui.relatives

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RelativesViewModel : ViewModel() {

    /**
     * Exposed only as read-only text, so nothing outside this ViewModel can change the value
     * observers receive.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text
}

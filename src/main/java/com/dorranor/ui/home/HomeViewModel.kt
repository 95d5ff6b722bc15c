/*
 * A ViewModel that exposes a fixed text label as read-only LiveData.
 */
package com.dorranor.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    /**
     * Mutable backing holder set once at creation; outside code sees it only through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "Go To RN Page"
    }
    val text: LiveData<String> = _text
}

/*
 * Holds the selected tab index as LiveData; tabIndexChange sets it with setValue, so it must be
 * called on the main thread.
 */
package com.dorranor.ui.attention

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AttentionViewModel : ViewModel() {
    private var _tabChange = MutableLiveData<Int>()
    val tabChange : LiveData<Int> = _tabChange
    fun tabIndexChange(index: Int){
        _tabChange.value = index
    }
}

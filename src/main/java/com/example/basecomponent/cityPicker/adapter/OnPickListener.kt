package com.example.basecomponent.cityPicker.adapter

import com.example.basecomponent.cityPicker.model.City

/** What CityPickerFragment reports: the picked city (with its index in the list it was given), a cancel, a request to locate. */
interface OnPickListener {
    fun onPick(position: Int, data: City?)
    fun onCancel()
    fun onLocate()
}

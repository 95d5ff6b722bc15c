package com.dorranor.vm

import android.text.Editable
import android.text.TextUtils
import com.dorranor.data.model.HttpSearchCommunity
import kotlinx.coroutines.delay

/**
 * Waits briefly after the text changed, stores the keyword and searches communities for it.
 */
internal suspend fun HouseViewModel.searchCommunities(editable: Editable?) {
    // Cancelling during this delay stores no keyword and sends no request.
    delay(500)
    searchKeyword = editable.toString()
    // An empty keyword is stored but not searched.
    if (TextUtils.isEmpty(searchKeyword)) return
    val result = houseRepository.getSearchResults(searchKeyword)
    if (result.isSuccess) {
        val list = result.getOrNull() as? List<*>
        searchCommunityResults.postValue((list ?: emptyList<Any>()) as List<HttpSearchCommunity>?)
    }
}

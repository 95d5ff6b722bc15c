/*
 * Deletes a rental post via the view model's repository, reports the outcome to a callback and
 * shows a toast on success.
 */
package com.dorranor.vm

import com.dorranor.R
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil

suspend fun deleteRentPost(item: ReqRentEntity, model: HouseViewModel,resultCallback: (Boolean) -> Unit ) {
    // A null id returns early without calling the callback.
    val id = item.id ?: return
    model.houseRepository.deleteRentPost(id).apply {
        if (isSuccess) {
            resultCallback(true)
            ToastUtil.showToast(
                CombineToast.createToast(
                    R.string.toast_post_deleted,
                    ToastType.SUCCESS
                )
            )
        }
        // Failure reports false with no toast.
        if (isFailure) {
            resultCallback(false)
        }
    }
}

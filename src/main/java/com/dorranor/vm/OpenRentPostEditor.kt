package com.dorranor.vm

import android.content.Intent
import android.os.Parcelable
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.data.repository.HouseRepository
import com.dorranor.ui.reqrent.PublishRentActivity

/**
 * Opens the rent-post editor for an existing post. The publish type is derived
 * from the post's kind: 1 is a whole lease, 2 is house sharing, anything else an ask for rent.
 */
internal suspend fun HouseViewModel.openRentPostEditor(reqRentEntity: ReqRentEntity) {
    // A post without an id opens nothing.
    val id = reqRentEntity.id ?: return
    val result = houseRepository.getRentPostDetail(id)
    if (result.isSuccess) {
        val intent = Intent(context, PublishRentActivity::class.java).apply {
            // A null detail or an unknown kind falls back to ASK_FOR_RENT.
            putExtra(
                "publishType", when (result.getOrNull()?.kind) {
                    1 -> HouseRepository.RentType.WHOLE_LEASE
                    2 -> HouseRepository.RentType.HOUSE_SHARING
                    else -> HouseRepository.RentType.ASK_FOR_RENT
                }
            )
            // A null detail becomes a null extra.
            putExtra("editableEntity", result.getOrNull() as Parcelable?)
        }
        // Only a successful detail request launches the editor.
        intentLauncher.launch(intent)
    }
}

package com.dorranor.ui.live.basic

/** Keeps which way the live module is used: true as the anchor, false as a viewer. */
class UserModelManager private constructor() {
    var isUsageModel = false
        private set

    fun setUsageModel(usageModel: Boolean) {
        isUsageModel = usageModel
    }

    companion object {
        private val single by lazy { UserModelManager() }

        @JvmStatic
        fun getInstance(): UserModelManager = single
    }
}

package com.dorranor.utils

/** Kotlin form of [MUtils.NoEmptyString]. */
fun String?.NoEmptyString(): String = MUtils.NoEmptyString(this)

/** Kotlin form of [MUtils.doubleTrans]. */
fun String?.doubleTrans(): String = MUtils.doubleTrans(this)

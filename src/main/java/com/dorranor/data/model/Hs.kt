package com.dorranor.data.model

import java.io.Serializable

/**
 * An area or subway line wanted by a rent request, with the districts or stations chosen under it.
 */
data class Hs(
    val name: String?,
    val subNames: List<String>?
) : Serializable

/*
 * Callback contract with three hooks, each receiving a list of ShortVideo items.
 */
package com.dorranor.txvideo.shortvideo.interface_

import com.dorranor.data.model.ShortVideo

interface VideoLoaderHelper {
    fun onDataSet(data: List<ShortVideo>)
    fun onDataAdd(data: List<ShortVideo>)
    fun onDataInsert(data: List<ShortVideo>)
}

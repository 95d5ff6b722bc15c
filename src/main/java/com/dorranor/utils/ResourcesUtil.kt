/*
 * Maps a Chinese zodiac sign name to its mipmap icon id. Matching is exact string equality, and
 * any unrecognised name falls back to the Aries icon.
 */
package com.dorranor.utils

import com.dorranor.R

class ResourcesUtil {
    companion object {
        // 根据星座名称获取对应的图标资源
        fun getConstellationIcRes(constellationStr: String): Int {
            // Names must match exactly, including the trailing 座.
            return when (constellationStr) {
                "白羊座" -> R.mipmap.ic_baiyang
                "金牛座" -> R.mipmap.ic_jinniu
                "双子座" -> R.mipmap.ic_shuangzi
                "巨蟹座" -> R.mipmap.ic_juxie
                "狮子座" -> R.mipmap.ic_shizi
                "处女座" -> R.mipmap.ic_chunv
                "天秤座" -> R.mipmap.ic_tiancheng
                "天蝎座" -> R.mipmap.ic_tianxie
                "射手座" -> R.mipmap.ic_sheshou
                "摩羯座" -> R.mipmap.ic_mojie
                "水瓶座" -> R.mipmap.ic_shuiping
                "双鱼座" -> R.mipmap.ic_shuangyu
                else -> R.mipmap.ic_baiyang
            }
        }
    }
}

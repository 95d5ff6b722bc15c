/*
 * Holds app-wide mutable flags that any code may read or overwrite while the app runs; nothing
 * here persists them.
 */
package com.dorranor.common.cons

import com.dorranor.utils.DataStoreUtil

/**程序运行期间会发生变化的变量
 *
 */
object RuntimeVariant {
    //定位权限是否被拒绝
    var LOCATION_PERMISSION_IS_DENIED = false
    var MUTE_BTN_IS_EXPAND = false
    var VIDEO_SOUND_IS_MUTE = false//视频播放器声音是否静音
    var ENABLE_VIDEO_AUTO_PLAY = true//视频是否可以自动播放
    /**
     * Read once when this object first initializes; null when no city is saved, and later changes
     * to the saved city are not picked up unless assigned here.
     */
    var ASK_RENT_CITY_CODE: String? = DataStoreUtil.cityData?.cityCode//初始为已保存城市的编码
}

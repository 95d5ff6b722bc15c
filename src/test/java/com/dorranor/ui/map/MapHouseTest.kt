package com.dorranor.ui.map

import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Map house-finding: the city's map config and the house bubbles for the area the map shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapHouseTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theMapAsksTheBubblesOfItsAreaForTheChosenHouseType() {
        DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
        DataStoreUtil.saveApplyPermission(false)
        val screen = driver.open(MapHouseActivity::class.java, "houseType" to 2)
        driver.waitFor("the map config") { driver.sentTo("/site/map/config").isNotEmpty() && driver.sentTo("/map/show/school").isNotEmpty() }
        driver.waitFor("the house bubbles") { driver.sentTo("/map/house/search").isNotEmpty() }
        val body = driver.sentTo("/map/house/search").last().body
        assertTrue(body, body.contains("\"houseType\":2") && body.contains("\"cityCode\":\"320500\"") && body.contains("\"searchType\":1"))
        assertTrue(driver.texts(screen).toString(), driver.shown(screen, "当前可视范围内有2000套房源"))
    }
}

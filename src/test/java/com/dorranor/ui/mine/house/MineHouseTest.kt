package com.dorranor.ui.mine.house

import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 7: my house shows the estate's valuation and recent trades, subscribes to its weekly data and opens house management. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineHouseTest {
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        DataStoreUtil.clearLoginStatus()
    }

    @Test
    fun myHouseShowsValuationTradesAndSubscribes() {
        DataStoreUtil.saveToken("t1")
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MineHouseActivity::class.java)
            .putExtra("isExistHouse", true).putExtra("defaultID", "h1")
        val screen = Robolectric.buildActivity(MineHouseActivity::class.java, intent).setup().get()
        driver.waitShown(screen, "312万")
        assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf("金鸡湖花园", "3室2厅1卫/89.50㎡", "单价35000元/㎡", "305万")))
        assertEquals("id=h1", driver.sentTo("/estate/all/detail/get").single().path.substringAfter('?'))

        driver.clickId(screen, R.id.mLayoutEstateSubscribe)
        driver.waitShown(screen, "已订阅")
        assertTrue(driver.sentTo("/addDataSubscription").single().body.contains("\"number\":\"c1\""))
        driver.clickId(screen, R.id.mLayoutManageHouse)
        assertEquals(ManageMineHouseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}

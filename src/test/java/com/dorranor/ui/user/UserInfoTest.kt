package com.dorranor.ui.user

import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another user's page: profile, tabs of created and liked videos, and following. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserInfoTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theUserPageShowsTheProfileAndFollows() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(UserInfoActivity::class.java, "userId" to "u2")
        driver.waitShown(screen, "星河ID：30021")
        assertTrue(driver.texts(screen).containsAll(listOf("小红", "湖边看房的日常", "双鱼座", "苏州", "88", "作品", "喜欢", "关注")))
        driver.waitFor("the created videos") { driver.sentTo("/getNewOtherVideoList").isNotEmpty() }

        driver.clickId(screen, R.id.ll_add_attention)
        driver.waitShown(screen, "已关注")
        assertTrue(driver.sentTo("/videoFansFocus").single().body.contains("\"isFocus\":true"))
    }
}

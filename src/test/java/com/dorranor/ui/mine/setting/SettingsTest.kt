/*
 * Drives the settings, account security and account migration screens, with a login saved through
 * DataStoreUtil or the saveCustomerLogin helper. Dialogs are confirmed by finding their text in
 * the window, and posted events are caught with PostedEvents. The migration chain is followed by
 * building each next screen from the intent the last one started.
 */
package com.dorranor.ui.mine.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorranor.PostedEvents
import com.dorranor.R
import com.dorranor.data.model.LoggedInUser
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.home.windowText
import com.dorranor.ui.login.ResetPwdActivity
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: settings clear the cache after confirming, open account security (real-name state served) and log out; the account migration runs its steps to the wait page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        DataStoreUtil.clearLoginStatus()
    }

    @Test
    fun clearCacheAccountSecurityAndLogout() {
        // User u1 has a mobile number, which account security must show.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u1\",\"mobile\":\"13800000000\"},\"token\":\"t1\"}", LoggedInUser::class.java))
        val screen = driver.open(SetCenterActivity::class.java)
        assertTrue(screen.findViewById<View>(R.id.mClearCache).height > 0 && screen.findViewById<View>(R.id.mLinearAccount).height > 0)
        driver.clickId(screen, R.id.mClearCache)
        // The clear needs this confirmation; run(100) then lets the size label update.
        windowText("确定")!!.performClick()
        driver.run(100)
        assertEquals("0.00M", screen.findViewById<TextView>(R.id.mCacheSize).text.toString())

        driver.clickId(screen, R.id.mLinearAccount)
        assertEquals(AccountSecurityActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Opened anew through the driver; the started intent was only checked, not used.
        val security = driver.open(AccountSecurityActivity::class.java)
        // u1's real-name state shows as 认证中.
        driver.waitShown(security, "认证中")
        assertTrue(driver.shown(security, "13800000000"))

        PostedEvents().use { events ->
            driver.clickId(screen, R.id.mTextOutLogin)
            // Logging out posts exactly one action, LoginOut, while the events are caught, and it
            // finishes the settings screen.
            assertEquals(listOf("LoginOut"), events.actions())
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theRealNameStateFollowsTheAccount() {
        // Without an account the state reads 未认证; after u2 logs in, a new screen reads 已认证, so the
        // state follows whoever is logged in.
        driver.waitShown(driver.open(AccountSecurityActivity::class.java), "未认证") // no account
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u2\"},\"token\":\"t2\"}", LoggedInUser::class.java))
        driver.waitShown(driver.open(AccountSecurityActivity::class.java), "已认证")
    }

    @Test
    fun anAccountWithAPasswordOpensItsChange() {
        // With existencePassword set, the row reads 去修改 and opens ResetPwdActivity titled for
        // changing the password.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u2\",\"existencePassword\":true},\"token\":\"t2\"}", LoggedInUser::class.java))
        val security = driver.open(AccountSecurityActivity::class.java)
        assertTrue(driver.shown(security, "去修改"))
        driver.clickId(security, R.id.mLinearPassword)
        val reset = Robolectric.buildActivity(ResetPwdActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
        assertEquals("修改密码", reset.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun accountMigrationStepsReachTheWaitPage() {
        saveCustomerLogin()
        val security = driver.open(AccountSecurityActivity::class.java)
        security.findViewById<View>(R.id.mLinearAccountMigration).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still read
        // it on the next line.
        driver.waitFor("the migration page") { shadowOf(security).peekNextStartedActivity() != null }
        assertEquals(AccountMigrationActivity::class.java.name, shadowOf(security).nextStartedActivity.component?.className)

        val migration = driver.open(AccountMigrationActivity::class.java)
        migration.findViewById<EditText>(R.id.mEdit_phone_number).setText("13900000000")
        assertTrue(migration.findViewById<View>(R.id.mTextSendVerify).height > 0 && migration.findViewById<View>(R.id.mBtnAccountSubmit).height > 0)
        driver.clickId(migration, R.id.mTextSendVerify)
        // The phone number is part of the code request's path.
        driver.waitFor("the code") { driver.sentTo("/phone/sms/send/13900000000").isNotEmpty() }
        migration.findViewById<EditText>(R.id.mEditVertical).setText("123456")
        driver.clickId(migration, R.id.mBtnAccountSubmit)
        driver.waitFor("the instructions") { shadowOf(migration).peekNextStartedActivity() != null }
        // Each step is built from the intent the previous screen started, so its extras carry
        // along.
        val instructions = Robolectric.buildActivity(MigrationInstructionsActivity::class.java, shadowOf(migration).nextStartedActivity).setup().get()
        driver.clickId(instructions, R.id.mBtnMigrationConfirm)
        driver.waitFor("the wait page") { shadowOf(instructions).peekNextStartedActivity() != null }
        assertEquals(MigrationCompleteWaitActivity::class.java.name, shadowOf(instructions).nextStartedActivity.component?.className)
        // Confirming the instructions starts the migration once for the entered number.
        assertEquals(1, driver.sentTo("/migrate/begin/13900000000").size)
    }
}

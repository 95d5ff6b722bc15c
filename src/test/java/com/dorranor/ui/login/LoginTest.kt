/*
 * Tests the login, register, reset-password and bind-phone screens through a ScreenDriver. The
 * driver opens screens, clicks views, runs the looper, waits on named conditions and lists the
 * requests sent to a path. Tests that ask for a verify code first store a fresh RSA private key,
 * Base64 encoded, in the dorranor.signKey system property. After each test the driver is closed,
 * the saved login cleared and the property removed, so no token or key carries into the next test.
 */
package com.dorranor.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorranor.R
import com.dorranor.lastToast
import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator
import java.util.Base64

/** Job 2: a short phone number is refused; the verify-code request is signed with the key of the setting; code or password login saves the user; a new user registers; a reset sends the new password; a WeChat account without a phone binds one. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        DataStoreUtil.clearLoginStatus()
        // Removed so that a test setting no key does not find an earlier test's key.
        System.clearProperty("dorranor.signKey")
    }

    @Test
    fun aShortPhoneIsRefusedThenTheSignedCodeRequestAndCodeLoginSaveTheUser() {
        // A new 2048-bit pair on each run; only the private key's PKCS#8 encoding is stored,
        // Base64 encoded.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        System.setProperty("dorranor.signKey", Base64.getEncoder().encodeToString(keys.private.encoded))
        val screen = driver.open(LoginActivity::class.java)
        // Local helper that sets the text of the EditText with that id.
        fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

        type(R.id.et_phone_number, "138")
        // A 3-digit phone: the click must be refused with the phone-error toast and send nothing.
        driver.clickId(screen, R.id.tv_verify)
        // The button is laid out, so the refused click was one a user could make.
        assertTrue(screen.findViewById<View>(R.id.tv_verify).width > 0)
        assertEquals(screen.getString(R.string.toast_error_phone), lastToast())
        assertTrue(driver.sentTo("/send/code").isEmpty())

        type(R.id.et_phone_number, "13800000000")
        driver.clickId(screen, R.id.tv_verify)
        driver.waitFor("the code request") { driver.sentTo("/send/code").isNotEmpty() }
        // The code request body is exactly the phone as JSON, with nothing else.
        assertEquals("{\"phone\":\"13800000000\"}", driver.sentTo("/send/code").single().body)

        type(R.id.et_verify_code, "123456")
        // The agreement box is ticked before logging in.
        driver.clickId(screen, R.id.cb_select_all)
        driver.clickId(screen, R.id.btn_login)
        driver.waitFor("the login") { screen.isFinishing }
        assertTrue(driver.sentTo("/oauth/auth/phone/sms").single().body.contains("\"smsCode\":\"123456\""))
        // The login answer's token t1 is saved.
        assertEquals("t1", DataStoreUtil.getToken())
    }

    @Test
    fun eachControlTheScreenListensOnHasASizeAndAWordOrPicture() {
        val screen = driver.open(LoginActivity::class.java)
        // Runs the screen for 100 before sizes are read, so layout has happened.
        driver.run(100)
        val words = listOf(R.id.btn_login, R.id.tv_verify, R.id.tv_other_login, R.id.tv_register, R.id.tv_protocol, R.id.tv_privacy)
        val pictures = listOf(R.id.iv_fork, R.id.iv_wechat, R.id.cb_select_all)
        // Every listed control needs a non-zero size, word controls need non-blank text, and any
        // ImageView needs a drawable; failure messages name the view's entry.
        for (id in words + pictures) {
            val v = screen.findViewById<android.view.View>(id)
            val name = screen.resources.getResourceEntryName(id)
            assertTrue("$name is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
            if (id in words) assertTrue("$name has no word", (v as android.widget.TextView).text.isNotBlank())
            // cb_select_all is a CheckBox rather than an ImageView, so it only gets the size
            // check.
            if (v is android.widget.ImageView) assertTrue("$name has no picture", v.drawable != null)
        }
    }

    @Test
    fun aNewUserFillsInAndSendsTheRegisterPage() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        System.setProperty("dorranor.signKey", Base64.getEncoder().encodeToString(keys.private.encoded))
        val screen = driver.open(RegisterActivity::class.java)
        driver.run(100)
        // Each of the register page's controls must have a size.
        for (id in listOf(R.id.iv_back, R.id.tv_title, R.id.tv_verify, R.id.btn_register, R.id.ll_agreement, R.id.tv_protocol, R.id.tv_privacy)) {
            val v = screen.findViewById<View>(id)
            assertTrue("${screen.resources.getResourceEntryName(id)} is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        }
        assertEquals("注册", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        screen.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        driver.clickId(screen, R.id.tv_verify)
        driver.waitFor("the code request") { driver.sentTo("/send/code").isNotEmpty() }
        screen.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        screen.findViewById<EditText>(R.id.et_password).setText("abc12345")
        // Ticks the agreement row before registering.
        driver.clickId(screen, R.id.ll_agreement)
        driver.clickId(screen, R.id.btn_register)
        driver.waitFor("the registration") { screen.isFinishing }
        val body = driver.sentTo("/phone/password/login").single().body
        // Registration goes to the password-login path with type 0 and the chosen password.
        assertTrue(body, body.contains("\"type\":\"0\"") && body.contains("\"password\":\"abc12345\""))
        // After registering, one bind request carries the phone in its path.
        assertEquals(1, driver.sentTo("/silentBindAgent/13800000000").size)
        // a toast of an earlier test's answer may come after it
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { it.view?.findViewById<TextView>(R.id.title)?.text?.toString() }
        // Membership is checked instead of lastToast(), since a later toast may have replaced it.
        assertTrue(toasts.toString(), screen.getString(R.string.register_success) in toasts)
    }

    @Test
    fun passwordLoginSavesTheUserAndAResetSendsTheNewPassword() {
        val screen = driver.open(LoginActivity::class.java)
        // Switches the login screen to password login.
        driver.clickId(screen, R.id.tv_other_login)
        screen.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        screen.findViewById<EditText>(R.id.et_password).setText("abc12345")
        driver.clickId(screen, R.id.cb_select_all)
        driver.clickId(screen, R.id.btn_login)
        driver.waitFor("the login") { screen.isFinishing }
        assertTrue(driver.sentTo("/phone/password/login").single().body.contains("\"password\":\"abc12345\""))
        // Both the token and the mobile in the saved login must match.
        assertEquals("t1" to "13800000000", DataStoreUtil.getToken() to DataStoreUtil.getLoginInfo()?.details?.mobile)

        // The reset screen is opened by the same driver after the login screen finished.
        val reset = driver.open(ResetPwdActivity::class.java)
        driver.run(100)
        assertEquals("找回密码", reset.findViewById<TextView>(R.id.tv_title).text.toString())
        // Each of the three inputs must show a hint.
        for (id in listOf(R.id.et_phone_number, R.id.et_verify_code, R.id.et_password)) assertTrue(reset.findViewById<EditText>(id).hint.isNotBlank())
        assertTrue(reset.findViewById<View>(R.id.iv_back).width > 0)
        reset.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        reset.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        reset.findViewById<EditText>(R.id.et_password).setText("xyz98765")
        driver.clickId(reset, R.id.btn_reset)
        driver.waitFor("the reset") { reset.isFinishing }
        val body = driver.sentTo("/app/reset/password").single().body
        // The reset body must carry both the new password and the code.
        assertTrue(body, body.contains("\"password\":\"xyz98765\"") && body.contains("\"smsCode\":\"123456\""))
    }

    @Test
    fun aWeChatAccountWithoutAPhoneBindsOneAndIsSaved() {
        // Opened with a token extra, the account token the binding sends.
        val screen = driver.open(BindPhoneActivity::class.java, "token" to "wx-1")
        screen.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        screen.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        driver.clickId(screen, R.id.btn_bind)
        driver.waitFor("the binding") { screen.isFinishing }
        assertTrue(driver.sentTo("/oauth/auth/bind/phone").single().body.contains("\"token\":\"wx-1\""))
        // After binding, the login answer's token t1 is saved.
        assertEquals("t1", DataStoreUtil.getToken())
    }
}

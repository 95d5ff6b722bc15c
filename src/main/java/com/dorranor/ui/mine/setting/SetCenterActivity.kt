/*
 * Builds the settings screen. It shows rows that depend on login state and on the build
 * environment, shows the recommendation switch state and the combined cache size, and sends the
 * row clicks through one onClick dispatcher to navigation, preference toggles or dialogs. Cache
 * sizing and clearing walk the same three roots: the app cache dir, the external cache dir and the
 * player cache folder reported by TXPlayerGlobalSetting. EventBus registration in initView is
 * paired with unregistration in onDestroy, so a LoginIn event reveals the logout row while the
 * screen is open. A chain of network checks (live permission, ban status, identity and minor
 * status, anchor agreement) decides whether the user reaches the anchor page, the protocol page or
 * a dialog.
 */
package com.dorranor.ui.mine.setting

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.TelBottomDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.SelectLiveRoomActivity
import com.dorranor.ui.live.ShowLiveAnchorActivity
import com.dorranor.ui.live.openLive.LiveProtocolActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.DialogUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.lxj.xpopup.XPopup
import com.petterp.floatingx.FloatingX
import com.tencent.rtmp.TXPlayerGlobalSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置中心
 */
class SetCenterActivity : BaseActivity(), View.OnClickListener, ClearCacheDialog.OnClearCacheListener {

    override fun getContentId(): Int = R.layout.activity_set_center
    override fun getToolbar(): Toolbar = findViewById(R.id.toolbar)

    override fun initView() {
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = resources.getString(R.string.set_center_title)
        // The logout row is shown only when a token is stored; actionEvent makes it visible later
        // if a login happens while this screen is open.
        findViewById<TextView>(R.id.mTextOutLogin).visibility = if ( DataStoreUtil.hasToken()) View.VISIBLE else View.GONE
        // Must stay paired with the unregister call in onDestroy so EventBus does not keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this)
        // The two live entry rows are made visible only when MUtils.isProductEnv reports a
        // non-production environment.
        if (!MUtils.isProductEnv()) {
            findViewById<LinearLayout>(R.id.mLinearLive).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mLinearLiveAudience).visibility = View.VISIBLE
        }

        // The switch icon mirrors the stored recommendation flag, and the recommendation branch in
        // onClick always flips the icon and the stored value together.
        if(DataStoreUtil.getRecommendSet()){
            findViewById<ImageView>(R.id.mImageRecommendSet).setImageResource(R.mipmap.mine_setting_switch_on)
        }else{
            findViewById<ImageView>(R.id.mImageRecommendSet).setImageResource(R.mipmap.mine_setting_switch_off)
        }
    }

    override fun initData() {
        super.initData()
        // The size is computed synchronously on the thread running initData by walking all three
        // cache trees.
        val cacheDirSize = getCacheDirSize()
        findViewById<TextView>(R.id.mCacheSize).text = MUtils.getCacheFormatSize(cacheDirSize)
        findViewById<TextView>(R.id.mVersionName).text = "V2.6.0"
    }

    /**
     * Adds the byte totals of the three roots. A null externalCacheDir counts as 0, so 2 MB in
     * cacheDir, no external dir and 5 MB of player cache give 7 MB.
     */
    fun getCacheDirSize(): Long {
        val cacheDirSize = getFileSizeRecursively(cacheDir) + getFileSizeRecursively(externalCacheDir) +
                getFileSizeRecursively(java.io.File(TXPlayerGlobalSetting.getCacheFolderPath()))
        return cacheDirSize
    }

    /**
     * A plain file contributes its length. A directory sums its direct files and recurses into its
     * subdirectories. A null file, or a path that is neither a file nor a directory, such as a
     * missing one, yields 0.
     */
    private fun getFileSizeRecursively(file: java.io.File?): Long {
        if (file == null) {
            return 0
        }

        var size: Long = 0
        if (file.isFile) {
            size = file.length()
        }else if (file.isDirectory) {
            for (f in file.listFiles()) {
                if (f.isFile) {
                    size += f.length()
                }else if (f.isDirectory) {
                    size += getFileSizeRecursively(f)
                }
            }
        }
        return size
    }

    /**
     * Starts a fresh IO scope whose three child coroutines clear the roots in parallel. The
     * returned Job completes only after joinAll has seen all three finish.
     */
    private fun clearCacheDir(): Job {
        //用协程递归删除文件以及文件夹
        return CoroutineScope(Dispatchers.IO).launch {
            // Both directories are read once into locals before the children start, so each child
            // works on a fixed File.
            val cacheDir = cacheDir
            val externalCacheDir = externalCacheDir
            val job1 = launch { clearFileRecursively(cacheDir) }
            val job2 = launch { clearFileRecursively(externalCacheDir) }
            val job3 = launch { clearFileRecursively(java.io.File(TXPlayerGlobalSetting.getCacheFolderPath())) }
            joinAll(job1, job2, job3)
        }
    }

    /**
     * Deletes depth-first. The root itself is only emptied and is not deleted, so the cache
     * directories still exist after clearing.
     */
    private fun clearFileRecursively(file: java.io.File?) {
        if (file == null) {
            return
        }

        if (file.isFile) {
            file.delete()
        }else if (file.isDirectory) {
            file.listFiles().forEach {
                if (it.isDirectory) {
                    clearFileRecursively(it)
                }
                // Runs after the recursive call so that a subdirectory is already emptied when its
                // own delete is attempted, since File.delete cannot remove a non-empty directory.
                it.delete()
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.mTextOutLogin).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mClearCache).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearAccount).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearMessageSet).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearUserProtocol).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearPrivacyPolicy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearAboutUs).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearTeXingWeb).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearRecommendSet).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearLive).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearLiveAudience).setOnClickListener(this)
        //播放器设置的点击事件
        findViewById<LinearLayoutCompat>(R.id.ll_player_config).setOnClickListener {
            val intent = Intent(this, PlayerConfigActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on the view id; a null view matches no branch and does nothing.
        when(v?.id){
            R.id.mTextOutLogin->{
                // While a FloatingX window is installed, logout only shows an alert dialog, and
                // the only listener wired here is the cancel button that closes it. Otherwise a
                // LoginOut event is broadcast and the screen finishes.
                if (FloatingX.isInstalled()) {
                    DialogUtil.showAlertDialog(this,DialogUtil.DialogType.ON_TOAST, listeners = hashMapOf<Int, View.OnClickListener>(R.id.mTextCancel to View.OnClickListener { DialogUtil.cancelDialog(this,DialogUtil.DialogType.ON_TOAST)}))
                }else{
                    ActionKeys.sendEventData("LoginOut")
                    finish()
                }

            }
            R.id.mClearCache->{
                // The dialog's confirmation leads back to onConfirmClearCache, which this activity
                // implements as ClearCacheDialog.OnClearCacheListener.
                ClearCacheDialog().let {
                    it.showDialog(supportFragmentManager)
                }
            }
            R.id.mLinearAccount->{
                JumpUtils.jumpToAccountSecurityPage()
            }
            R.id.mLinearMessageSet->{
                JumpUtils.jumpToMessageSetPage()
            }
            R.id.mLinearRecommendSet->{
                // Toggles the stored flag and the switch icon in one step, each to the opposite of
                // the current stored value.
                if(DataStoreUtil.getRecommendSet()){
                    findViewById<ImageView>(R.id.mImageRecommendSet).setImageResource(R.mipmap.mine_setting_switch_off)
                    DataStoreUtil.saveRecommendSet( false)
                }else{
                    findViewById<ImageView>(R.id.mImageRecommendSet).setImageResource(R.mipmap.mine_setting_switch_on)
                    DataStoreUtil.saveRecommendSet( true)

                }
            }
            R.id.mLinearUserProtocol->{
                JumpUtils.jumpToUserProtocol()
            }
            R.id.mLinearPrivacyPolicy->{
                JumpUtils.jumpToPrivacyPolicy()
            }
            R.id.mLinearAboutUs->{
                JumpUtils.jumpToAboutUs()
            }
            R.id.mLinearTeXingWeb->{
                val url = findViewById<EditText>(R.id.mEditUrl).text.toString()
                if (url.isEmpty() || url=="https://" || url.length<=7){
                    showNormal("请输入正确的url")
                    return
                }
                // The url is saved under "webUrl" before navigating.
                DataStoreUtil.saveAny("webUrl", url)
                JumpUtils.jumpToJRWebPage(url)
            }
            R.id.mLinearLive->{
                // The anchor page requires a stored token; without one the user is sent to login
                // instead.
                if (DataStoreUtil.hasToken()){
                    ActivityUtils.startActivity(ShowLiveAnchorActivity::class.java)
                }else{
                    JumpUtils.jumpToLoginPage()
                }

            }
            R.id.mLinearLiveAudience->{
                ActivityUtils.startActivity(SelectLiveRoomActivity::class.java)
            }
        }
    }

    /**
     * 是否有直播权限
     */
    private fun isLivePermission() {
        // First step of the live-start chain. A true flag moves on to the ban check, a false flag
        // shows a no-permission message, and null data does nothing.
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java).isOpenLivePermission()) { data ->

            data?.apply {
                if (flag) {
                    isBan()
                } else {
                    showNormal("您当前没有开播权限!")
                }
            }
        }
    }

    /**
     * 直播封禁
     */
    private fun isBan() {
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java).isBan()) { data ->

            data?.apply {
                // A true flag means the account is banned. The dialog shows the reason, falling
                // back to empty text when it is null, and the time until the ban ends. One button
                // callback is empty and the other opens a TelBottomDialog.
                if (flag) {
                    val banTip = XPopup.Builder(this@SetCenterActivity)
                        .asCustom(
                            CenterTipDialog(this@SetCenterActivity,
                                "封禁原因：${reason ?: ""}",
                                {

                                },
                                {
                                    XPopup.Builder(this@SetCenterActivity)
                                        .asCustom(
                                            TelBottomDialog(
                                                this@SetCenterActivity, "0000-00000000"
                                            )
                                        ).show()
                                },
                                "申诉",
                                "确认",
                                R.color.color333333,
                                R.color.color1677FF,
                                R.color.color333333,
                                "当前直播封禁状态",
                                "距离解封${endTime}",
                                R.color.color666666
                            )
                        )
                    banTip.show()
                } else {
                    //判断用户信息是否进行身份认证以及是否是未成年
                    checkCustomerCertification()
                }
            }
        }
    }

    /**
     *  判断客户是否进行了身份认证以及是否是未成年
     */
    private fun checkCustomerCertification() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).inquireUserVerified()) { certificationData ->

            certificationData?.apply {
                // There are three outcomes. A certified adult goes on to the agreement check. An
                // uncertified user gets a dialog that jumps to verification with the signCertVO
                // fields, with a null certCode or name replaced by empty text. A certified minor
                // only gets a message.
                if (isCert && !isMinor) {
                    checkAgreement()
                } else if (!isCert) {
                    val certification = XPopup.Builder(this@SetCenterActivity)
                        .asCustom(
                            CenterTipDialog(this@SetCenterActivity,
                                "开启直播需要进行实名认证，是否前往认证？",
                                {
                                    //去进行认证
                                    JumpUtils.jumpToTopicPage(
                                        RealNameVerifiedData(
                                            signCertVO.type,
                                            signCertVO.url,
                                            signCertVO.certCode?:"",
                                            signCertVO.name?:""
                                        )
                                    )
                                }
                            )
                        )
                    certification.show()
                } else if (isCert && isMinor) {
                    showNormal("本平台根据相关条例未成年人无法进行直播！")
                }
            }
        }
    }

    /**
     * 检测用户是否同意主播协议
     */
    private fun checkAgreement() {
        // A true result opens the anchor page directly; false opens the live protocol page first.
        // A null result does nothing.
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).checkAgreement()) { isAgree ->

            isAgree?.apply {
                if (this) {
                    ActivityUtils.startActivity(ShowLiveAnchorActivity::class.java)
                } else {
                    ActivityUtils.startActivity(LiveProtocolActivity::class.java)
                }
            }
        }
    }

    override fun onConfirmClearCache() {

        // The returned Job is not joined, so the label reads "0.00M" at once while the deletion
        // may still be running on IO.
        clearCacheDir()
        findViewById<TextView>(R.id.mCacheSize).text = "0.00M"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        if (event.action == "LoginIn") {
            findViewById<TextView>(R.id.mTextOutLogin).visibility = View.VISIBLE
        }
    }
}

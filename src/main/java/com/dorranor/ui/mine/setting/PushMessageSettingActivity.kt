/*
 * Shows a single on/off switch for push messages, combining the system notification permission
 * with a stored preference from DataStoreUtil. A tap checks the system permission first: when it
 * is granted, the stored flag is flipped, the switch icon updated and PushUtils.pushSwitch called;
 * when it is not, a dialog offers to open the app's system settings. onResume re-reads both
 * sources so the icon and push state match whatever the user changed elsewhere. Both paths finish
 * by sending "updateRNNotifyState" so the React Native side can refresh its own view of the state.
 */
package com.dorranor.ui.mine.setting

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.PushUtils
import com.lxj.xpopup.XPopup

class PushMessageSettingActivity: BaseActivity() {
    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_push_message_setting
    }

    override fun initView() {
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = "消息设置"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.mPushMessageSwitch).setOnClickListener {
            // The system permission overrides the stored flag here, so the flag is only toggled
            // while notifications are allowed.
            val notificationEnabled = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
            Log.d("chh", "initListener notificationEnabled: $notificationEnabled")
            if (notificationEnabled) {
                if (DataStoreUtil.getPushMessageEnable()) {//开启状态，则关闭
                    findViewById<ImageView>(R.id.mPushMessageSwitch).setImageResource(R.mipmap.mine_setting_switch_off)
                    PushUtils.pushSwitch(this,false)
                    DataStoreUtil.savePushMessageEnable(false)
                } else {//关闭状态，则开启
                    findViewById<ImageView>(R.id.mPushMessageSwitch).setImageResource(R.mipmap.mine_setting_switch_on)
                    PushUtils.pushSwitch(this,true)
                    DataStoreUtil.savePushMessageEnable(true)
                }
                // Sent after the stored flag has been saved, so a listener reading it sees the new
                // value.
                EventEmitterUtils.sendStrEventEmitter("updateRNNotifyState","")
            }else{
                // The custom dialog gets the prompt text, a confirm action, an empty cancel action
                // and two button labels.
                XPopup.Builder(this)
                    .asCustom(
                        CenterTipDialog(
                            this,
                            "当前没有通知权限，是否前往开启",
                            {
                                // Leaves the app for its system details page; the re-check in
                                // onResume picks up any permission change on return.
                                PermissionUtils.launchAppDetailsSettings()
                            },
                            { },
                            "取消",
                            "设置"
                        )
                    )
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("chh","onResume------")
        findViewById<ImageView>(R.id.mPushMessageSwitch)?.let {
            // Posting to the view queues the check on the UI thread after pending work, so the
            // icon is set on an attached view.
            it.post {
                val notificationEnabled = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                Log.d("chh","onResume notificationEnabled: $notificationEnabled")
                Log.d("chh","onResume getPushMessageEnable: ${DataStoreUtil.getPushMessageEnable()}")
                // Without permission the icon shows off but the stored flag is left as it was, so
                // granting permission later restores the user's earlier choice.
                if (notificationEnabled){
                    if (DataStoreUtil.getPushMessageEnable()) {
                        findViewById<ImageView>(R.id.mPushMessageSwitch).setImageResource(R.mipmap.mine_setting_switch_on)
                        // Re-saving the same value and calling pushSwitch again keeps the push
                        // service in line with the stored flag on each resume.
                        DataStoreUtil.savePushMessageEnable(true)
                        PushUtils.pushSwitch(this,true)
                    } else {
                        findViewById<ImageView>(R.id.mPushMessageSwitch).setImageResource(R.mipmap.mine_setting_switch_off)
                        DataStoreUtil.savePushMessageEnable(false)
                        PushUtils.pushSwitch(this,false)
                    }
                }else{
                    findViewById<ImageView>(R.id.mPushMessageSwitch).setImageResource(R.mipmap.mine_setting_switch_off)
                }
                // Sent on every resume, whatever branch ran above.
                EventEmitterUtils.sendStrEventEmitter("updateRNNotifyState","")
            }
        }
    }
}

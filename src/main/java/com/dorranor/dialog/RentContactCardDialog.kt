/*
 * Centered contact card that shows the nickname, avatar and masked phone and WeChat of a
 * CustomerLinkData and acts on taps. setCustomerLinkData must be called before creation, because
 * initView reads the data only in onCreate. Tapping WeChat copies the ID. Tapping the phone either
 * dials directly or first asks the server for a private number for the houseId in the host
 * activity's intent.
 */
package com.dorranor.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CustomerLinkData
import com.dorranor.data.model.ToastType
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxExceptionUtil
import com.dorranor.net.api.RequestRentApi
import com.dorranor.utils.AppValidator
import com.dorranor.utils.ClipboardUtils
import com.dorranor.utils.ToastUtil
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_rent_contact_card.view.*
import kotlinx.coroutines.launch

class RentContactCardDialog(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var customerLinkData: CustomerLinkData? = null

    fun setCustomerLinkData(linkData: CustomerLinkData) {
        this.customerLinkData = linkData
    }


    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        val screenWidth = popupInfo.popupWidth
    }

    private fun initView() {
        customerLinkData?.let {
            mTextUserName.text = it.nickname
            //已开通平台隐私保护
            iv_privacy_protection.visibility = if (it.isMobileOpen == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mTextContactPhone.text = it.mobileHide
            mTextContactWechat.text = it.weChatHide
            // Each title and its row hide together when the unmasked value is null or empty, even
            // though the row itself displays the masked value.
            mTextPhoneTitle.visibility = if (it.mobile.isNullOrEmpty()) View.GONE else View.VISIBLE
            mLayoutPhone.visibility = if (it.mobile.isNullOrEmpty()) View.GONE else View.VISIBLE
            mTextWechatTitle.visibility =
                if (it.weChat.isNullOrEmpty()) View.GONE else View.VISIBLE
            mLayoutWechat.visibility = if (it.weChat.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The size suffix from ConfigKeys is appended to the avatar URL, and the placeholder
            // shows while the image loads.
            Glide.with(context)
                .load(it.avatar + ConfigKeys.OSS_IMG_S)
                .placeholder(R.mipmap.mine_person_avatar)
                .into(mImgUserAvatar)
        }
    }

    private fun initListener() {
        mLayoutPhone.setOnClickListener(this)
        mLayoutWechat.setOnClickListener(this)
        mImgContactCardClose.setOnClickListener(this)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rent_contact_card
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLayoutWechat -> {
                customerLinkData?.let { ClipboardUtils.copyText(it.weChat);ToastUtil.showToast("微信号已复制") }
                dismiss()
            }
            R.id.mLayoutPhone -> {
                customerLinkData?.let {
                    // The server request is made only when isMobileOpen is not 1 and isOwn is not
                    // true, so a null isOwn counts as not own.
                    if(it.isMobileOpen!=1 && it.isOwn!=true){
                        if (!AppValidator.isLoggedIn()) {
                            // This returns from onClick itself and skips the dismiss below, so the
                            // card stays open for a user who is not logged in.
                            return
                        }
                        //申请隐私电话
                        lifecycleScope.launch {
                            try {
                                // If the context is not an Activity or the intent has no houseId
                                // extra, the coroutine ends with no message.
                                val houseId =  (context as? Activity)?.intent?.getStringExtra("houseId")?:return@launch
                                val result = NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java).selectPrivatePhoneNum(houseId)
                                // Code -1 shows the fixed failure text, 0 dials the returned
                                // number if there is one, and any other code shows the server
                                // message.
                                if(result.code==-1){
                                    ToastUtil.showToast(CombineToast.createToast(R.string.toast_acquire_privacy_failed,ToastType.ERROR))
                                } else if(result.code==0){
                                    result.data?.let { phone->
                                        PhoneUtils.dial(phone)
                                    }
                                } else{
                                    ToastUtil.showToast(CombineToast.createToast(result.msg,ToastType.ERROR))
                                }
                            } catch (e:Exception) {
                                // Any exception is turned into a message by RxExceptionUtil and
                                // shown as an error toast rather than escaping the coroutine.
                                val errorMsg = RxExceptionUtil.exceptionHandler(e,"")
                                ToastUtil.showToast(CombineToast.createToast(errorMsg,ToastType.ERROR))
                            }
                        }
                    } else {
                        //直接调起拨号盘
                        PhoneUtils.dial(it.mobile)
                    }
                }
                // Dismiss does not wait for the launched request to finish.
                dismiss()
            }
            R.id.mImgContactCardClose -> {
                dismiss()
            }
        }
    }

}

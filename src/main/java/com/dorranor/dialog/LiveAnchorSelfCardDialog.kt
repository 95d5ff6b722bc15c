/*
 * Shows a bottom popup card with the anchor's own profile, with taps only on the follow count, the
 * fan count and the store row. The anchor stored by setAnchorInfo is drawn once when onCreate runs
 * initView, and after that only changeFansNumber updates the card.
 */
package com.dorranor.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.dorranor.R
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.live.basic.ImageLoader
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.ResourcesUtil
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_live_anchor_self_card.view.*

class LiveAnchorSelfCardDialog(context: Context, private val onFocusAnchor: (() -> Unit)? = null, private val onCancelFocus: (() -> Unit)? = null, private val onReportAnchor: (() -> Unit)? = null) : BottomPopupView(context), View.OnClickListener {
    // While this is null, initView draws nothing and the three taps do nothing.
    private var mAnchorInfo: AnchorUserInfo?=null
    // Views are filled from data that setAnchorInfo must already have stored, and listeners are
    // attached after that.
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener(){
        mTextFocusNumber.setOnClickListener(this)
        mTextFansNumber.setOnClickListener(this)
        mLayoutStoreInfo.setOnClickListener(this)
    }

    // Rows are hidden here but never shown again, which holds because nothing calls this after
    // onCreate.
    private fun initView(){
        mAnchorInfo?.apply {
            ImageLoader.loadImage(context, anchor_avatar, avatar, R.mipmap.mine_person_avatar)
            mTextFocusNumber.text = "关注 "+ NumberFormatUtils.liveNumberFormat(focusNumber.toString())
            mTextFansNumber.text = "粉丝 "+ NumberFormatUtils.liveNumberFormat(fansNumber.toString())
            mTextAnchorNickName.text = nickname ?: ""
            mTextStoreName.text = nickname ?: ""
            // Gender 1 is male and 2 is female, and any other value hides the row.
            if(gender == 1){
                mImageAnchorGender.setImageResource(R.mipmap.ic_male)
                mTextAnchorGender.setText(R.string.male)
            }else if(gender == 2){
                mImageAnchorGender.setImageResource(R.mipmap.ic_female)
                mTextAnchorGender.setText(R.string.female)
            }else{
                layout_anchor_gender.visibility = View.GONE
            }
            // An age of 0 or below hides the row.
            if(age > 0){
                mTextAnchorAge.text = age.toString() + "岁"
            }else{
                layout_anchor_age.visibility = View.GONE
            }
            constellation?.apply {
                mImageConstellation.setImageResource(ResourcesUtil.getConstellationIcRes(constellation ?: ""))
                mTextConstellation.text = constellation ?: "未知"
            }?:let {
                layout_anchor_constellation.visibility = View.GONE
            }
            if(autograph == null){
                mTextAnchorAutograph.setText(R.string.no_introduction)
            }else{
                mTextAnchorAutograph.text = autograph
            }
        }
    }

    // This stores the data without redrawing, so it takes effect only if it is called before
    // onCreate.
    fun setAnchorInfo(anchorInfo: AnchorUserInfo){
        this.mAnchorInfo = anchorInfo
    }

    // Only the label changes, and the stored fansNumber stays as it was.
    fun changeFansNumber(fansNumber: Int){
        mTextFansNumber.text = "粉丝 "+ NumberFormatUtils.liveNumberFormat(fansNumber.toString())
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_live_anchor_self_card

    // Only the three views registered in initListener reach this method.
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mTextFocusNumber ->{
                mAnchorInfo?.apply {
                    // This card passes "0" with the id, while the other card passes "1".
                    JumpUtils.jumpToMyFollowList("0", id)
                }
            }
            R.id.mTextFansNumber ->{
                mAnchorInfo?.apply {
                    JumpUtils.jumpToMyFansList("0", id)
                }
            }
            R.id.mLayoutStoreInfo ->{
                mAnchorInfo?.apply {
                    val intent = Intent(context, ShopWindowActivity::class.java)
                    intent.putExtra("agentId", agentId)
                    context.startActivity(intent)
                }
            }
        }
    }
}

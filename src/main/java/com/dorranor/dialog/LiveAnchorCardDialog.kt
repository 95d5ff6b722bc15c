/*
 * Shows a bottom popup card for a live anchor's profile, with follow and report controls and links
 * to the anchor's profile, store and follow and fan lists. The caller stores the anchor with
 * setAnchorInfo before the popup is created, and onCreate then draws it through initView and wires
 * the clicks. Later changes arrive through changeAnchorInfo, changeFocusStatus and
 * changeFansNumber. Follow, unfollow and report taps only invoke the optional constructor
 * callbacks, while the other taps open screens using ids read from the stored anchor.
 */
package com.dorranor.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.live.basic.ImageLoader
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.ResourcesUtil
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_live_anchor_card.view.*

class LiveAnchorCardDialog(context: Context, private val onFocusAnchor: (() -> Unit)? = null, private val onCancelFocus: (() -> Unit)? = null, private val onReportAnchor: (() -> Unit)? = null) : BottomPopupView(context), View.OnClickListener {
    // Read by both initView and onClick; while it is null, initView leaves the layout as inflated
    // and every tap that needs anchor data does nothing.
    private var mAnchorInfo: AnchorUserInfo?=null
    // initView reads only what setAnchorInfo stored earlier, so an anchor set after creation is
    // not drawn unless changeAnchorInfo is used.
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener(){
        anchor_avatar.setOnClickListener(this)
        mTextAnchorNickName.setOnClickListener(this)
        mLayoutFocusAnchor.setOnClickListener(this)
        mLayoutCancelFocus.setOnClickListener(this)
        mLayoutReportAnchor.setOnClickListener(this)
        mLayoutStoreInfo.setOnClickListener(this)
        mTextFocusNumber.setOnClickListener(this)
        mTextFansNumber.setOnClickListener(this)
    }

    private fun initView(){
        mAnchorInfo?.apply {
            ImageLoader.loadImage(context, anchor_avatar, avatar, R.mipmap.mine_person_avatar)
            mTextFocusNumber.text = "关注 "+ NumberFormatUtils.liveNumberFormat(focusNumber.toString())
            mTextFansNumber.text = "粉丝 "+ NumberFormatUtils.liveNumberFormat(fansNumber.toString())
            mTextAnchorNickName.text = nickname ?: ""
            mTextStoreName.text = nickname ?: ""
            // Only these three rows need a reset, because each one is hidden in a fallback branch
            // below, while the follow buttons and store row are set both ways.
            layout_anchor_gender.visibility = View.VISIBLE
            layout_anchor_age.visibility = View.VISIBLE
            layout_anchor_constellation.visibility = View.VISIBLE
            // Gender 1 gives the male icon and text, 2 the female ones, and any other value, such
            // as 0, hides the whole row.
            if(gender == 1){
                mImageAnchorGender.setImageResource(R.mipmap.ic_male)
                mTextAnchorGender.setText(R.string.male)
            }else if(gender == 2){
                mImageAnchorGender.setImageResource(R.mipmap.ic_female)
                mTextAnchorGender.setText(R.string.female)
            }else{
                layout_anchor_gender.visibility = View.GONE
            }
            // An age of 0 or below hides the row, and 25 shows as "25岁".
            if(age > 0){
                mTextAnchorAge.text = age.toString() + "岁"
            }else{
                layout_anchor_age.visibility = View.GONE
            }
            // The row is hidden only when constellation is null; apply returns its non-null
            // receiver, so the ?:let branch never runs otherwise.
            constellation?.apply {
                mImageConstellation.setImageResource(ResourcesUtil.getConstellationIcRes(constellation ?: ""))
                mTextConstellation.text = constellation ?: "未知"
            }?:let {
                layout_anchor_constellation.visibility = View.GONE
            }
            // Only null gets the placeholder text, and an empty string is shown as a blank line.
            if(autograph == null){
                mTextAnchorAutograph.setText(R.string.no_introduction)
            }else{
                mTextAnchorAutograph.text = autograph
            }

            // Exactly one of the follow and unfollow layouts is visible at a time.
            isFocus.apply {
                mLayoutFocusAnchor.visibility = if(isFocus) View.GONE else View.VISIBLE
                mLayoutCancelFocus.visibility = if(isFocus) View.VISIBLE else View.GONE
            }

            isAgent.apply {
                mLayoutStoreInfo.visibility = if(isAgent) View.VISIBLE else View.GONE
            }
        }
    }

    // This only stores the data and does not redraw.
    fun setAnchorInfo(anchorInfo: AnchorUserInfo){
        this.mAnchorInfo = anchorInfo
    }

    // This path shows every row again and then hides the rows the new data has no value for.
    fun changeAnchorInfo(anchorInfo: AnchorUserInfo){
        this.mAnchorInfo = anchorInfo
        initView()
    }

    // Uses the same rule as initView but leaves mAnchorInfo.isFocus unchanged, so a later
    // changeAnchorInfo redraws from the stored object's value.
    fun changeFocusStatus(isFocus: Boolean){
        mLayoutFocusAnchor.visibility = if(isFocus) View.GONE else View.VISIBLE
        mLayoutCancelFocus.visibility = if(isFocus) View.VISIBLE else View.GONE

    }

    // Only the text changes, and the stored fansNumber keeps its old value.
    fun changeFansNumber(fansNumber: Int){
        mTextFansNumber.text = "粉丝 "+ NumberFormatUtils.liveNumberFormat(fansNumber.toString())
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_live_anchor_card

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.anchor_avatar, R.id.mTextAnchorNickName ->{
                //主播详情
                mAnchorInfo?.apply {
                    val data = Bundle()
                    data.putString("userId", id)
                    data.putString( "userName", nickname)
                    // With a null avatar, the profile screen receives only userId and userName.
                    avatar?.apply {
                        data.putString("avatarLink", avatar.toString())
                    }
                    ActivityUtils.startActivity(data, UserInfoActivity::class.java)
                }
            }
            // When a callback is null the tap does nothing, and the dialog never swaps the buttons
            // itself, so the caller has to call changeFocusStatus.
            R.id.mLayoutFocusAnchor -> {
                onFocusAnchor?.invoke()
            }
            R.id.mLayoutCancelFocus ->{
                onCancelFocus?.invoke()
            }
            R.id.mLayoutReportAnchor ->{
                onReportAnchor?.invoke()
            }
            R.id.mLayoutStoreInfo ->{
                mAnchorInfo?.apply {
                    val intent = Intent(context, ShopWindowActivity::class.java)
                    intent.putExtra("agentId", agentId)
                    context.startActivity(intent)
                }
            }
            R.id.mTextFocusNumber ->{
                mAnchorInfo?.apply {
                    // This card passes "1" with the anchor id, while the self card passes "0".
                    JumpUtils.jumpToMyFollowList("1", id)
                }
            }
            R.id.mTextFansNumber ->{
                mAnchorInfo?.apply {
                    JumpUtils.jumpToMyFansList("1", id)
                }
            }
        }
    }
}

/*
 * Screen for a house's comments. It embeds a HouseCommentFragment set to ALL_TYPE for the house id
 * passed in the intent, and adds two sort tabs and an input box. Sending requires non-empty text
 * and a stored token; without a token the user is sent to login instead. While the soft keyboard
 * is up, a mask covers the list, and tapping it closes the keyboard. The sort tabs pass
 * "create_time" or "total" to the fragment, and "total" is the initial order.
 */
package com.dorranor.ui.houselist.detail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_comment_list.*

class CommentListActivity : BaseActivity(), View.OnClickListener {

    // Set only in `initView`; every later call goes through `?.`, so clicks before then do
    // nothing.
    private var houseCommentFragment: HouseCommentFragment? = null
    // Empty when the intent carries no "houseId" extra.
    private var targetId = ""

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.mTextCommentSend -> {
                // Shows a prompt toast instead of sending when the box is empty.
                if (mEditCommentContent?.text.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入留言内容")
                } else {
                    if (DataStoreUtil.hasToken()) {
                        // The callback clears the input box after the fragment has handled the
                        // comment.
                        houseCommentFragment?.addComment(mEditCommentContent?.text.toString()) {
                            mEditCommentContent?.setText("")
                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
            }
            R.id.mTextSortTypeNew -> {
                switchSortType("create_time")
            }
            R.id.mTextSortTypeHot -> {
                switchSortType("total")
            }
            R.id.mLayoutMask -> {
                // Tapping the mask only hides the keyboard; the keyboard listener then hides the
                // mask.
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    override fun getToolbar(): Toolbar? = toolbar

    override fun getContentId(): Int? {
        return R.layout.activity_comment_list
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        mTextTitle.text = "留言"
        // Because `fitsSystemWindows` is false, the toolbar would sit under the status bar without
        // this top margin.
        toolbar.layoutParams = (toolbar.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = BarUtils.getStatusBarHeight()
        }
        intent.extras?.run {
            targetId = this.getString("houseId", "")
        }
        // The fragment is configured before the transaction, so it starts with the "total" sort
        // order and the house id already set.
        HouseCommentFragment(CommentListType.ALL_TYPE).apply {
            this.setEnableRefresh(true)
            this.setShowTitleBar(false)
            this.setTitleName("留言")
            this.setTargetId(this@CommentListActivity.targetId)
            this.setSortType("total")
        }.also {
            houseCommentFragment = it
            supportFragmentManager.beginTransaction().add(R.id.mLayoutCommentList, it).show(it).commit()
        }
    }

    private fun switchSortType(type: String) {
        // The active tab is drawn in the darker colour and the other in the lighter one.
        mTextSortTypeNew.setTextColor(ColorUtils.getColor(if (type == "create_time") R.color.color333333 else R.color.color999999))
        mTextSortTypeHot.setTextColor(ColorUtils.getColor(if (type == "total") R.color.color333333 else R.color.color999999))
        // Any open menu in the fragment is closed before the list is re-sorted.
        houseCommentFragment?.hideAlertMenu()
        houseCommentFragment?.switchSortType(type)
    }

    override fun initListener() {
        super.initListener()
        mTextSortTypeHot.setOnClickListener(this)
        mTextSortTypeNew.setOnClickListener(this)
        mLayoutMask.setOnClickListener(this)
        mTextCommentSend.setOnClickListener(this)
        mEditCommentContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // The send button uses the cccccc shape when the box is empty and the 1677ff
                    // shape otherwise.
                    mTextCommentSend.setBackgroundResource(if (this.isEmpty()) R.drawable.shape_color_cccccc_corners_16dp else R.drawable.shape_color_1677ff_corners_16dp)
                }
            }

        })
        // Whenever the keyboard height is above zero, the mask is shown and any open menu in the
        // fragment is closed.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mLayoutMask.visibility = if (height > 0) View.VISIBLE else View.GONE
            if (height > 0) {
                houseCommentFragment?.hideAlertMenu()
            }
        }
    }
}

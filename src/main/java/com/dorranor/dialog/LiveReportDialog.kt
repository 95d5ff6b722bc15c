/*
 * A bottom popup for reporting a live anchor. It first shows a three-column grid of report causes.
 * Picking a cause switches to a detail panel with an optional single image and a description.
 * Causes must be added with setLiveReportCauseList before the popup is created, because onCreate
 * copies reportCauseList into the adapter only once. Submitting posts the chosen cause together
 * with the anchor id, image URL and remark, then dismisses the popup on success.
 */
package com.dorranor.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.basic.ImageLoader
import com.dorranor.utils.ImagePickerUtils
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.dialog_live_reqort.view.*

/** 直播举报 */
class LiveReportDialog(val activity: BaseActivity, private val anchorId: String) :
    BottomPopupView(activity),
    View.OnClickListener {

    // 被选中的举报原因
    private var selectReportCauseData: ReportCause? = null

    // 举报原因列表
    private val reportCauseList: MutableList<ReportCause> = arrayListOf()

    // 举报原因适配器
    private var reportCauseAdapter: ReportCauseAdapter? = null

    // 举报图片链接
    private var reportImageUrl = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_reqort
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // Submit starts dimmed and disabled and is enabled only once a cause is chosen, so
        // submitLiveReport is not reached from the button without a selection.
        mBtnReportSubmit.alpha = 0.4f
        mBtnReportSubmit.isEnabled = false
        mRecycleViewCause.visibility = View.VISIBLE
        mLayoutReportContent.visibility = View.GONE
        // Both panels share this width: the screen width minus dp_48. For example, 1080 px minus
        // 144 px gives 936 px. The grid gets a fixed dp_280 height, while the description panel
        // wraps its content.
        val dialogWidth = ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.dp_48)
        // 设置举报原因列表的宽高
        val causeLayoutParams =
            LinearLayout.LayoutParams(
                dialogWidth,
                resources.getDimensionPixelOffset(R.dimen.dp_280)
            )
        mRecycleViewCause.layoutParams = causeLayoutParams
        // 设置举报原因描述的宽高
        val reportDescribeLayoutParams =
            LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        mLayoutReportContent.layoutParams = reportDescribeLayoutParams
        mRecycleViewCause.layoutManager = GridLayoutManager(context, 3)
        reportCauseAdapter = ReportCauseAdapter()
        mRecycleViewCause.adapter = reportCauseAdapter
        // Only causes added before onCreate appear here. Later calls to setLiveReportCauseList
        // change the list but never refresh the adapter.
        reportCauseAdapter?.addData(reportCauseList)
    }

    private fun initListener() {
        reportCauseAdapter?.setOnItemClickListener { adapter, _, position ->
            selectReportCauseData = adapter.getItem(position) as ReportCause
            mRecycleViewCause.visibility = View.GONE
            mLayoutReportContent.visibility = View.VISIBLE
            mTextSelReportCause.text = selectReportCauseData?.cause
            mEditReportDescribe.hint = selectReportCauseData?.remark
            mBtnReportSubmit.alpha = 1f
            mBtnReportSubmit.isEnabled = true
            doShowAnimation()
        }

        mTextReelectCause.setOnClickListener(this)
        mLayoutAddReportImg.setOnClickListener(this)
        mImgReportPhotoDel.setOnClickListener(this)
        mBtnReportSubmit.setOnClickListener(this)
    }

    fun setLiveReportCauseList(dataList: List<ReportCause>) {
        // Appends instead of replacing, so calling this twice before creation lists every cause
        // twice.
        reportCauseList.addAll(dataList)
    }

    fun setLiveReportImage(imageUrl: String) {
        // Replaces the add button with the rounded thumbnail and its delete icon. The URL kept
        // here is sent as imageUrl on submit.
        reportImageUrl = imageUrl
        mLayoutAddReportImg.visibility = View.GONE
        mImgReportPhoto.visibility = View.VISIBLE
        mImgReportPhotoDel.visibility = View.VISIBLE
        ImageLoader.loadImageRadius(context, mImgReportPhoto, reportImageUrl, 0, SizeUtils.dp2px(8f))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Returning to the grid restores the initial state: the selection is cleared and
            // submit is disabled again.
            R.id.mTextReelectCause -> {
                mRecycleViewCause.visibility = View.VISIBLE
                mLayoutReportContent.visibility = View.GONE
                mBtnReportSubmit.alpha = 0.4f
                mBtnReportSubmit.isEnabled = false
                selectReportCauseData = null
            }

            R.id.mLayoutAddReportImg -> {
                // Only opens the picker with request code 101. The picked image comes back to this
                // dialog only when someone calls setLiveReportImage.
                ImagePickerUtils.singleChoice(activity, 101, false)
            }

            R.id.mImgReportPhotoDel -> {
                // After deletion the key is still sent, but with an empty value.
                reportImageUrl = ""
                mLayoutAddReportImg.visibility = View.VISIBLE
                mImgReportPhoto.visibility = View.GONE
                mImgReportPhotoDel.visibility = View.GONE
            }

            R.id.mBtnReportSubmit -> {
                submitLiveReport()
            }
        }
    }

    private fun submitLiveReport() {
        // When no cause is selected the whole block is skipped and nothing is sent.
        selectReportCauseData?.apply {
            val params: HashMap<String, Any> = hashMapOf()
            params["userId"] = anchorId
            params["cause"] = this.cause
            params["id"] = this.id
            params["imageUrl"] = reportImageUrl
            val reportRemark = mEditReportDescribe.text.toString().trim()
            // Trimmed user text wins. Input of only spaces trims to empty, so the cause's own
            // remark is sent instead.
            if (reportRemark.isNotEmpty()) {
                params["remark"] = reportRemark
            } else {
                params["remark"] = this.remark
            }
            activity.showProgress()
            // The request is bound to this popup's lifecycle, so its callbacks are disposed if the
            // popup is destroyed before the response arrives.
            NetWorkHelper.instance().createApi(LiveApi::class.java)
                .liveRoomReportSubjoin(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@LiveReportDialog.lifecycle)))
                .subscribe(object : NetObserver<Any?>(null, {
                    activity.hidProgress()
                    ToastUtil.showToast(CombineToast("举报成功", ToastType.SUCCESS))
                    dismiss()
                }, { _, msg ->
                    activity.hidProgress()
                    // A null message shows an empty error toast. The popup stays open with its
                    // state intact, so the user can submit again.
                    ToastUtil.showToast(CombineToast(msg ?: "", ToastType.ERROR))
                }) {})
        }
    }

    inner class ReportCauseAdapter :
        BaseQuickAdapter<ReportCause, BaseViewHolder>(R.layout.adapter_item_report_cause) {
        override fun convert(holder: BaseViewHolder, item: ReportCause) {
            val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            // In three columns, positions 2, 5, 8 and so on are the last column and get no right
            // margin, which keeps that column flush. Every other item gets dp_16.
            layoutParams.rightMargin = if (holder.bindingAdapterPosition % 3 == 2) {
                0
            } else {
                this@LiveReportDialog.resources.getDimensionPixelOffset(R.dimen.dp_16)
            }
            holder.itemView.layoutParams = layoutParams
            holder.setText(R.id.mTextReportCause, item.cause)
        }
    }
}

/*
 * A bottom popup that lists the audience of the live room identified by mImId. On creation it sets
 * up the RecyclerView with the inner adapter, and it hides the self row and its divider unless
 * mShowSelf is true. Each time the popup is shown it requests the first page of up to 100 viewers.
 * The work runs on the background scheduler, the result arrives on the UI scheduler, and the
 * subscription ends with the popup's lifecycle. One response fills both the self row and the
 * adapter list, and the adapter numbers and colours only the first three rows.
 */
package com.dorranor.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.live.AudienceListData
import com.dorranor.entity.live.AudienceUserInfo
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.basic.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import de.hdodenhof.circleimageview.CircleImageView

import java.util.HashMap

/**
 * 直播详情:观众列表
 */
class LiveAudienceListDialog(activity: BaseActivity,
                             private var mImId: String,
                             private var mShowSelf: Boolean? = true)
    : BottomPopupView(activity) {
    /**
     * Assigned in initView during onCreate; the network callback reaches it through safe calls.
     */
    var mAdapter: AudienceListAdapter? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        val rv_audience_list = findViewById<RecyclerView>(R.id.audience_recyclerView)
        rv_audience_list.layoutManager = LinearLayoutManager(context)

        mAdapter = AudienceListAdapter()
        rv_audience_list.adapter = mAdapter

        // mShowSelf is a nullable Boolean, so a null value hides the self row and divider just as
        // false does.
        findViewById<RelativeLayout>(R.id.layout_audience_self).visibility = if (mShowSelf == true) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_bottom_divide).visibility = if (mShowSelf == true) View.VISIBLE else View.GONE
    }

    /**
     * Always asks for page 1 with size 100, so at most one page of viewers is shown and later
     * pages are never requested.
     */
    private fun getAudienceListData() {
        val parameter = HashMap<String, Any?>()
        parameter["imId"] = mImId
        parameter["page"] = 1
        parameter["size"] = 100
        NetWorkHelper.instance().createApi(LiveApi::class.java)
                .audienceList(parameter)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : NetObserver<AudienceListData>(null, { data: AudienceListData? ->
                    data?.let {
                        // Runs before the list update; it returns early when detailOutVO is null,
                        // which leaves whatever the self row showed before.
                        setAudienceSelf(it)

                        // A null or empty page clears the rows left from an earlier showing
                        // instead of keeping a stale list; a non-empty page replaces the list
                        // through setList.
                        if (it.detailOutVOPage.data.isNullOrEmpty()) {
                            mAdapter?.data?.clear()
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            mAdapter?.setList(it.detailOutVOPage.data)
                        }
                    }
                }) {})
    }

    /**
     * Fetching here rather than in onCreate means every reopening of the popup reloads the
     * audience.
     */
    override fun onShow() {
        super.onShow()
        getAudienceListData()
    }

    fun setAudienceSelf(audienceListData: AudienceListData) {
        val audienceInfo = audienceListData.detailOutVO ?: return

        // The self row never shows a numeric rank, only "-".
        findViewById<TextView>(R.id.tv_audience_self_rank).text = "-"
        ImageLoader.loadImage(context, findViewById<CircleImageView>(R.id.iv_audience_self_avatar), audienceInfo.avatar, R.mipmap.mine_person_avatar)
        findViewById<TextView>(R.id.tv_audience_self_nickName).text = audienceInfo.userName
        findViewById<TextView>(R.id.tv_audience_self_like_count).text =  audienceInfo.customerLiveLike.toString()
    }

    /**
     * Takes a zero-based position and returns a colour resource id, not a colour value, which is
     * why callers pass it to setTextColorRes; for example, position 2 gives R.color.colorF5A623.
     */
    private fun getRankStatusColor(position: Int): Int {
        return when(position) {
            0 -> R.color.colorFF3B30
            1 -> R.color.colorFF6010
            2 -> R.color.colorF5A623
            else -> R.color.colorCCCCCC
        }
    }

    private fun initListener() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_audience_list
    }

    inner class AudienceListAdapter :
            BaseQuickAdapter<AudienceUserInfo, BaseViewHolder>(R.layout.adapter_item_audience_list) {

        override fun convert(holder: BaseViewHolder, item: AudienceUserInfo) {
            // Positions 0 to 2 show ranks "1" to "3" in their colours. For example, position 0
            // shows "1" in colorFF3B30, and position 5 shows "-" in colorCCCCCC.
            var position = holder.absoluteAdapterPosition
            if (position < 3) {
                holder.setText(R.id.tv_audience_rank, (position + 1).toString())
                        .setTextColorRes(R.id.tv_audience_rank, getRankStatusColor(position))
            } else {
                holder.setText(R.id.tv_audience_rank, "-")
                        .setTextColorRes(R.id.tv_audience_rank, R.color.colorCCCCCC)
            }

            var iv_rank_avatar = holder.getView<ImageView>(R.id.iv_audience_avatar)
            ImageLoader.loadImage(context, iv_rank_avatar, item.avatar, R.mipmap.mine_person_avatar)
            // A null userName is shown as empty text rather than "null".
            holder.setText(R.id.tv_audience_nickName, item.userName ?: "")
                    .setText(R.id.tv_audience_like_count, item.customerLiveLike.toString())
        }
    }
}

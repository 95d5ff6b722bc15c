/*
 * Lists live rooms fetched from LiveApi in a vertical list and opens the audience screen for the
 * tapped room. initView creates the adapter, initData fills it from the network response and
 * initListener attaches the row click handler. initListener reaches the adapter through a safe
 * call, so it must run after initView or no click handler is attached. Each row shows only the
 * room's nickname.
 */
package com.dorranor.ui.live

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.LivingUser
import com.dorranor.dialog.LiveReportDialog
import com.dorranor.dialog.LiveShareDialog
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LiveApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.activity_select_live_room.*

class SelectLiveRoomActivity : BaseActivity() {

    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbar)
    }
    override fun getContentId(): Int? {
        return R.layout.activity_select_live_room
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        mTextTitle.text = "直播列表"
        live_room_recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = LiveRoomAdapter()
        live_room_recyclerView.adapter = mAdapter

    }

    override fun initData() {
        super.initData()
        val params = hashMapOf<String, String>()
        // The list request always carries this fixed type value.
        params["type"] = "2"

        runRx(
            NetWorkHelper.instance().createApi(LiveApi::class.java).getLiveRoomList(params),
            onSuccess = {
                if(it!=null){
                    // Clearing before adding replaces the rows instead of appending when initData
                    // runs again; a null result leaves the current rows untouched.
                    mAdapter?.data?.clear()
                    mAdapter?.addData(it)
                }
            }
        )
    }

    override fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val liveData = adapter.getItem(position) as LivingUser
            val userId = liveData.customerId
            val bundle = Bundle()
            // pusher_id is put in the bundle only for a non-empty customerId; otherwise
            // ShowLiveAudienceActivity starts without that key.
            if(userId!=null&&userId.isNotEmpty()){
                bundle.putString("pusher_id",userId)
            }

            ActivityUtils.startActivity(bundle, ShowLiveAudienceActivity::class.java)
        }

        mTextLiveReport.setOnClickListener {
        }

        mTextMyHomeMessage.setOnClickListener {
        }
    }

    private var liveShareDialog: LiveShareDialog? = null
    private var mLiveReportDialog: LiveReportDialog? = null
    private var mAdapter:LiveRoomAdapter? = null

    inner class LiveRoomAdapter : BaseQuickAdapter<LivingUser, BaseViewHolder>(R.layout.adapter_item_live_room) {
        override fun convert(holder: BaseViewHolder, item: LivingUser) {
            // Only the nickname is bound; other LivingUser fields are not shown in the row.
            holder.setText(R.id.tv_live_room_name,item.nickname)
        }
    }
}

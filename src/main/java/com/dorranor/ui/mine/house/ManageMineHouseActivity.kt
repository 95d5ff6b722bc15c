/*
 * Manages the user's home list, which shows at most five entries, with refresh, add, edit and
 * delete actions. getMineHouseDataList loads the first page of five and sets the title count, the
 * add button state and whether the empty view or the list is shown. It runs at startup, on
 * pull-to-refresh, after a successful delete, and when EventBus delivers an add or update event.
 * The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.dorranor.ui.mine.house

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import com.dorranor.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManageMineHouseActivity : BaseActivity() {

    /**
     * Created in initView; the safe call in initListener attaches the child-click listener only if
     * the adapter already exists.
     */
    private var manageMineHouseAdapter: ManageMineHouseAdapter? = null

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int? {
        return R.layout.activity_manage_mine_house
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        // Shows zero until the first load replaces it with the real count.
        findViewById<TextView>(R.id.mTextTitle).text = "我的家(0)"
        findViewById<RecyclerView>(R.id.mMineHouseRecyclerView).layoutManager = LinearLayoutManager(this)
        manageMineHouseAdapter = ManageMineHouseAdapter()
        findViewById<RecyclerView>(R.id.mMineHouseRecyclerView).adapter = manageMineHouseAdapter
        // Both the empty view and the list stay hidden until the first response decides which one
        // to show.
        findViewById<LinearLayout>(R.id.mLayoutEmptyHouse).visibility = View.GONE
        findViewById<RecyclerView>(R.id.mMineHouseRecyclerView).visibility = View.GONE
        getMineHouseDataList()
        //订阅事件
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        super.initListener()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            getMineHouseDataList()
        }
        findViewById<LinearLayout>(R.id.mLayoutAddMineHouse).setOnClickListener {
            ActivityUtils.startActivity(AddCommunityActivity::class.java)
        }
        // The cast relies on the adapter holding only MineHouseEstateData items.
        manageMineHouseAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val estateData = adapter.getItem(position) as MineHouseEstateData
            when(view.id) {
                //修改房型
                R.id.mLayoutUpdateHouseType -> {
                    val bundle = Bundle().apply {
                        // The edit screen receives the whole estate as a Parcelable under the key
                        // "community".
                        putParcelable("community", estateData)
                    }
                    ActivityUtils.startActivity(bundle, EditCommunityActivity::class.java)
                }
                //删除房型
                R.id.mLayoutDelHouse -> {
                    val dialog = XPopup.Builder(this)
                        .asCustom(
                            CenterTipDialog(this, "您确定要删除“" + estateData.estateName + "”么？", {
                                // Runs only after the user confirms in the dialog.
                                deleteMineHouseEstate(estateData.id ?: "")
                            })
                        )
                    dialog.show()
                }
            }
        }
    }

    private fun getMineHouseDataList() {
        val params: MutableMap<String, Any> = HashMap()
        // Only the first page of five is ever requested, which matches the five-home cap applied
        // below.
        params.put("page", 1)
        params.put("size", 5)
        showProgress()
        runRx(NetWorkHelper.instance().createApi(MineHouseApi::class.java).getMineHouseEstateList(params),{
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            hidProgress()
            it?.let { res ->
                if (res.totalRecords > 5) {
                    findViewById<TextView>(R.id.mTextTitle).text = "我的家(5)"
                } else {
                    findViewById<TextView>(R.id.mTextTitle).text = "我的家(${res.totalRecords})"
                }
                manageMineHouseAdapter?.setList(res.data)
                // At five or more records, the add entry is dimmed to 0.4 alpha and disabled, so
                // AddCommunityActivity cannot be opened.
                findViewById<LinearLayout>(R.id.mLayoutAddMineHouse).alpha = (if (res.totalRecords >= 5) 0.4f else 1f)
                findViewById<LinearLayout>(R.id.mLayoutAddMineHouse).isEnabled = res.totalRecords < 5
                // With zero records only the empty view shows; otherwise only the list shows.
                findViewById<LinearLayout>(R.id.mLayoutEmptyHouse).visibility = if (res.totalRecords == 0) View.VISIBLE else View.GONE
                findViewById<RecyclerView>(R.id.mMineHouseRecyclerView).visibility = if (res.totalRecords <= 0) View.GONE else View.VISIBLE
            }
        },
            { code, msg ->
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                // On failure, the refresh animation and the progress indicator still end, and the
                // previous list stays unchanged.
                hidProgress()
            })
    }

    /**
     * On success, shows a toast, reloads the list and broadcasts the deleted id under
     * "mineHouseDeleteEstate" so other subscribers can react.
     */
    fun deleteMineHouseEstate(id: String) {
        val params: MutableMap<String, String> = HashMap()
        params.put("id", id)
        runRx(NetWorkHelper.instance().createApi(MineHouseApi::class.java).deleteMineHouseEstate(params),{
            ToastUtil.showToast(CombineToast("删除成功", ToastType.SUCCESS))
            getMineHouseDataList()
            ActionKeys.sendEventStrData("mineHouseDeleteEstate", id)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the reload touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        when(event.action) {
            //添加、修改小区完成
            "mineHouseAddEstate", "mineHouseUpdateEstate" -> getMineHouseDataList()
        }
    }

}

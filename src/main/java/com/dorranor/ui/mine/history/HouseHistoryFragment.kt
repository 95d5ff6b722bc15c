/*
 * Shows houses the user has browsed. It reads the stored house ids from local storage, asks the
 * server for their details through MineApi, and fills a HouseListAdapter with the result. The view
 * starts in its empty state, and only the response callback can switch to the list, which it does
 * when the adapter ends up holding items.
 */
package com.dorranor.ui.mine.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseListBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineApi
import com.dorranor.ui.houselist.HouseListAdapter
import com.dorranor.utils.RNDataStoreUtil
import kotlinx.android.synthetic.main.fragment_history_view.*

class HouseHistoryFragment : BaseFragment() {
    private var listAdapter: HouseListAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout_video_browse_date.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context)
        listAdapter = HouseListAdapter()
        recyclerView.adapter = listAdapter
        empty_title.text = getString(R.string.empty_data_hint)

        getDataList()
        switchListShow(false)
    }

    private fun switchListShow(showList: Boolean) {
        recyclerView.visibility = if (showList) View.VISIBLE else View.GONE
        empty_layout.visibility = if (showList) View.GONE else View.VISIBLE
    }

    private fun getDataList() {
        // Locally stored ids of browsed houses, as a JSON array
        val history = RNDataStoreUtil.userDefaultGetString("History")
        // A missing or empty value means nothing has been browsed, so no request is sent and the
        // empty layout remains.
        if (history == null || history.isEmpty()) return
        val list: List<String> = JSON.parseArray(history, String::class.java)
        val params = mutableMapOf<String, Any>()
        params["houseIds"] = list
        runRx<List<HouseBean>>(
            NetWorkHelper.instance().createApi(MineApi::class.java)
                .getHouseBrowseHistoryList(params)
        ) {
            if (it != null) {
                // Clearing first makes each response replace the current rows rather than append
                // to them.
                listAdapter?.data?.clear()
                val houseListBeans = ArrayList<HouseListBean>()
                // House types 1, 2 and 3 become HouseListBean item types 0, 1 and 2; any other
                // type is dropped. For example, houses of types 1, 3 and 5 give two rows, of item
                // types 0 and 2.
                it.map { houseBean ->
                    when (houseBean.houseType) {
                        1 -> houseListBeans.add(HouseListBean(0)
                            .apply { this.houseBean = houseBean })
                        2 -> houseListBeans.add(HouseListBean(1)
                            .apply { this.houseBean = houseBean })
                        3 -> houseListBeans.add(HouseListBean(2)
                            .apply { this.houseBean = houseBean })
                        else -> {
                        }
                    }
                }
                listAdapter?.addData(houseListBeans)
                // The list appears only if at least one house had a known type; a response made up
                // only of unknown types keeps the empty layout.
                switchListShow(listAdapter?.itemCount!! > 0)
            }
        }
    }
}

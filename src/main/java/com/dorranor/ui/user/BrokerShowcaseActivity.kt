/*
 * Builds a broker's showcase page: a profile header, up to four featured listings, and short
 * previews of the broker's sale and rental listings. initView creates three list adapters and
 * starts with the empty placeholder shown. initData then fires four independent requests. Each
 * response reveals only its own section, and any response with records hides the placeholder.
 * brokerId, read from the launching extras, is shared by every request and click handler. telPhone
 * is filled only by the detail response. The featured-list click handler attaches through
 * selectedAdapter, so it takes effect only if initView has already created that adapter.
 */
package com.dorranor.ui.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.dialog.TelBottomDialog
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AgentApi
import com.dorranor.ui.houselist.HouseListAdapter
import com.dorranor.utils.JumpUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_broker_showcase.*

class BrokerShowcaseActivity : BaseActivity() {

    // Set once from the launching extras in initView and read by every request, jump and bundle
    // below.
    private var brokerId = ""
    // Filled from the detail response; until it arrives the call button ignores taps.
    private var telPhone = ""

    // Created in initView; the nullable type lets the listeners and callbacks below use safe
    // calls.
    private var selectedAdapter: HouseSelectedAdapter? = null
    private var tradeHouseAdapter: HouseListAdapter? = null
    private var rentHouseAdapter: HouseListAdapter? = null

    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)
    override fun getContentId(): Int? = R.layout.activity_broker_showcase

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        mTextTitle.text = "TA的橱窗"
        intent?.extras?.let {
            brokerId = it.getString("brokerId", "")
        }
        mRecyclerViewFineHouse.layoutManager = LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false
        )
        // Two cards share the width left after the dimension offset; e.g. if dp_64 resolves to 128
        // px on a 1080 px screen, each item is (1080 - 128) / 2 = 476 px.
        val itemWidth = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.dp_64)) / 2
        selectedAdapter = HouseSelectedAdapter(itemWidth)
        mRecyclerViewFineHouse.adapter = selectedAdapter

        mRecyclerViewTradeHouse.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )
        tradeHouseAdapter = HouseListAdapter()
        mRecyclerViewTradeHouse.adapter = tradeHouseAdapter

        mRecyclerViewRentHouse.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        )
        rentHouseAdapter = HouseListAdapter()
        mRecyclerViewRentHouse.adapter = rentHouseAdapter
        // Starts in the empty state; the list responses turn on their own sections as records
        // arrive.
        switchHouseListShow(true)
    }

    // true shows the empty placeholder and hides every list section and title; false does the
    // reverse.
    private fun switchHouseListShow(isShow: Boolean) {
        mLayoutHouseListEmpty.visibility = if (isShow) View.VISIBLE else View.GONE
        mTextSelectedHouseTitle.visibility = if (isShow) View.GONE else View.VISIBLE
        mRecyclerViewFineHouse.visibility = if (isShow) View.GONE else View.VISIBLE
        mLayoutTradeHouse.visibility = if (isShow) View.GONE else View.VISIBLE
        mRecyclerViewTradeHouse.visibility = if (isShow) View.GONE else View.VISIBLE
        mLayoutRentHouse.visibility = if (isShow) View.GONE else View.VISIBLE
        mRecyclerViewRentHouse.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        mBtnIMBroker.setOnClickListener {
            val map = HashMap<String, String>()
            map["brokerId"] = brokerId
            JumpUtils.jumpToIMDetail(this, map)
        }
        mBtnCallBrokerTel.setOnClickListener {
            // No number has loaded yet, so there is nothing to dial.
            if (telPhone.isEmpty()) {
                return@setOnClickListener
            }
            XPopup.Builder(this).asCustom(TelBottomDialog(this, telPhone)).show()
        }

        // The cast assumes featured items are HouseBean; houseType 0 opens the sale detail, 1 the
        // rental detail, and any other value does nothing.
        selectedAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HouseBean
            when (bean.houseType) {
                0 -> JumpUtils.jumpToPreOwnedHouseDetail(bean.houseId)
                1 -> JumpUtils.jumpToRentHouseDetail(bean.houseId)
            }
        }

        // Full sale list for this broker; this link is made visible only when the sale request
        // reports more than two records.
        mLayoutTradeHouseRight.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("brokerId", brokerId)
            bundle.putInt("houseType", 0)
            ActivityUtils.startActivity(bundle, BrokerHouseListActivity::class.java)
        }

        mLayoutRentHouseRight.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("brokerId", brokerId)
            bundle.putInt("houseType", 1)
            ActivityUtils.startActivity(bundle, BrokerHouseListActivity::class.java)
        }

        mImgQualification.setOnClickListener {
            val map = HashMap<String, String>()
            // The broker's id is sent under the key "userId" for the certification page.
            map["userId"] = brokerId
            JumpUtils.jumpRNPage("Certification", map)
        }
    }

    // The four requests do not depend on each other, so their callbacks may run in any order; each
    // touches only its own views apart from the shared placeholder.
    override fun initData() {
        super.initData()
        getAgentDetail()
        getAgentHouseSelected()
        getAgentTradeHouse()
        getAgentRentHouse()
    }

    private fun getAgentDetail() {
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentDetail(brokerId).runRx({
            if (it != null) {
                telPhone = it.telPhone ?: ""
                mTextBrokerName.text = it.brokerName
                mTextBrokerServeStar.text = it.serveStar.toString()

                // Clearing first keeps stars from piling up if the detail loads again.
                mLayoutStar.removeAllViews()
                // One star per whole point: serveStar 4.7 gives toInt 4 and four star images; null
                // or 0.0 gives none.
                if (it.serveStar != 0.0 && it.serveStar != null) {
                    for (idx in 1..it.serveStar.toInt()) {
                        val imgStar = ImageView(this)
                        val width = resources.getDimensionPixelOffset(R.dimen.dp_32)
                        val params = LinearLayout.LayoutParams(width, width)
                        imgStar.layoutParams = params
                        imgStar.setImageResource(R.drawable.src_images_comments_comments_brightstar)
                        mLayoutStar.addView(imgStar)
                    }
                }

                Glide.with(this)
                        .load(it.photoUrl)
                        .apply(
                                RequestOptions()
                                        .transform(
                                                CenterCrop(),
                                                RoundedCorners(resources.getDimension(R.dimen.dp_56).toInt())
                                        )
                                        .placeholder(R.mipmap.mine_person_avatar)
                        )
                        .into(mImgBrokerAvatar)
                // The badge shows only when the flag is exactly true; null hides it like false.
                mImgQualification.visibility = if (it.isQualification == true) View.VISIBLE else View.GONE
                // A null or empty tag list hides the label view, and setLabels runs only for a
                // non-null list.
                mLabelsViewTag.visibility = if (it.tagList != null && it.tagList.isNotEmpty()) View.VISIBLE else View.GONE
                it.tagList?.let { mLabelsViewTag.setLabels(agentTagList(it)) }
                // A null store is shown as "--".
                mTextServiceCompany.text = "服务公司：${it.store ?: "--"}"
                // Joins the two area names with a dash: "A" and "B" give "A-B", only tradeArea "B"
                // gives "B", and neither gives an empty value after the label.
                var tradingArea = ""
                if (!it.countryArea.isNullOrEmpty()) {
                    tradingArea = it.countryArea
                }
                if (!it.tradeArea.isNullOrEmpty()) {
                    val merge = tradingArea + if (tradingArea.isEmpty()) {
                        it.tradeArea
                    } else {
                        "-${it.tradeArea}"
                    }
                    tradingArea = merge
                }
                mTextMainTrade.text = "主营商圈：$tradingArea"
                // Zero and null both show "--" rather than a count.
                mTextTradeNumber.text = if (it.tradeNumber != 0 && it.tradeNumber != null) it.tradeNumber.toString() else "--"
                mTextRentNumber.text = if (it.rentNumber != 0 && it.rentNumber != null) it.rentNumber.toString() else "--"
                mTextTakeLookNumber.text = if (it.takeLookNumber != 0 && it.takeLookNumber != null) it.takeLookNumber.toString() else "--"
            }
        })
    }

    private fun getAgentHouseSelected() {
        val map = HashMap<String, Any>()
        // Asks for the first page of up to four featured listings.
        map["page"] = 1
        map["size"] = 4
        map["brokerId"] = brokerId
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentHouseSelected(map).runRx({
            // Cleared before the null check, so an old list never accumulates with the new one.
            selectedAdapter?.data?.clear()
            if (it != null) {
                // With no records the featured title and list are hidden; the placeholder is left
                // as the other responses set it.
                if (it.totalRecords > 0) {
                    mLayoutHouseListEmpty.visibility = View.GONE
                    selectedAdapter?.addData(it.data)
                    mTextSelectedHouseTitle.visibility = View.VISIBLE
                    mRecyclerViewFineHouse.visibility = View.VISIBLE
                } else {
                    mTextSelectedHouseTitle.visibility = View.GONE
                    mRecyclerViewFineHouse.visibility = View.GONE
                }
            }
        })
    }

    // Maps tag codes 1–7 to display labels and drops any other code, so [2, 9, 5] yields two
    // labels.
    private fun agentTagList(tagList: List<Int>?): List<String> {
        val list = ArrayList<String>()
        tagList?.forEach {
            when (it) {
                1 -> list.add("接听迅速")
                2 -> list.add("闪电响应")
                3 -> list.add("熟悉房源")
                4 -> list.add("业务精英")
                5 -> list.add("服务标杆")
                6 -> list.add("成交达人")
                7 -> list.add("小区专家")
            }
        }
        return list
    }

    private fun getAgentTradeHouse() {
        val map = HashMap<String, Any>()
        map["page"] = 1
        // Only a short preview of three sale listings is requested; the full list lives in
        // BrokerHouseListActivity.
        map["size"] = 3
        map["brokerId"] = brokerId
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentTradeHouse(map).runRx({
            if (it != null) {
                if (it.totalRecords > 0) {
                    mLayoutHouseListEmpty.visibility = View.GONE
                }
                mLayoutTradeHouse.visibility = if (it.totalRecords > 0) View.VISIBLE else View.GONE
                // The "more" link appears from three records upward: totalRecords 3 shows it, 2
                // hides it.
                mLayoutTradeHouseRight.visibility = if (it.totalRecords > 2) View.VISIBLE else View.GONE
                mRecyclerViewTradeHouse.visibility = if (it.totalRecords > 0) View.VISIBLE else View.GONE
                // Type 0 routes the rows to the sale adapter.
                handleHouseListData(it, 0)
            }
        })
    }

    private fun getAgentRentHouse() {
        val map = HashMap<String, Any>()
        map["page"] = 1
        // Same three-item preview as the sale request, for rentals.
        map["size"] = 3
        map["brokerId"] = brokerId
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentRentHouse(map).runRx({
            if (it != null) {
                if (it.totalRecords > 0) {
                    mLayoutHouseListEmpty.visibility = View.GONE
                }
                mLayoutRentHouse.visibility = if (it.totalRecords > 0) View.VISIBLE else View.GONE
                // Same rule as for sales: more than two records shows the link to the full rental
                // list.
                mLayoutRentHouseRight.visibility = if (it.totalRecords > 2) View.VISIBLE else View.GONE
                mRecyclerViewRentHouse.visibility = if (it.totalRecords > 0) View.VISIBLE else View.GONE
                // Type 1 routes the rows to the rental adapter.
                handleHouseListData(it, 1)
            }
        })
    }

    // Wraps each HouseBean in a HouseListBean tagged with type, so the shared HouseListAdapter can
    // tell sale rows from rental rows.
    private fun handleHouseListData(houseBodyData: HouseBodyData, type: Int) {
        val list = ArrayList<HouseListBean>()
        houseBodyData.data.forEach {
            val bean = HouseListBean(type)
            bean.houseBean = it
            list.add(bean)
        }
        // An empty page returns before clearing, so rows already shown in that adapter stay.
        if (list.isEmpty()) {
            return
        }

        // 0 refills the sale adapter and 1 the rental adapter; any other type builds the list but
        // shows nothing.
        when (type) {
            0 -> {
                tradeHouseAdapter?.data?.clear()
                tradeHouseAdapter?.addData(list)
            }
            1 -> {
                rentHouseAdapter?.data?.clear()
                rentHouseAdapter?.addData(list)
            }
        }
    }
}

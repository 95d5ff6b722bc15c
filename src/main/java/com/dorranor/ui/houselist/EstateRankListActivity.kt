/*
 * Shows a city's estate ranking screen with three tabs: popularity, deals and hot search. Each tab
 * has its own EstateRankListFragment, created the first time the tab is picked and afterwards
 * hidden and shown instead of being replaced. initView reads the starting tab from the
 * "selectIndex" extra, sets the title from the stored city and builds a drop-down popup of
 * districts. initData then fills that popup from the network. Picking a district stores its value
 * and asks the visible fragment to reload, while switchTab keeps tabIndex, currentFragment and the
 * tab highlight in step. sfManager is assigned in initView before the first switchTab, which needs
 * it.
 */
package com.dorranor.ui.houselist

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.DistrictBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.utils.DataStoreUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EstateRankListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var sfManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    private var popularityFragment: EstateRankListFragment? = null
    private var dealFragment: EstateRankListFragment? = null
    private var hotSearchFragment: EstateRankListFragment? = null
    private var currentFragment: EstateRankListFragment? = null
    /**
     * Starts at -1 so the first switchTab call, whatever its index, is not skipped by the early
     * return.
     */
    private var tabIndex = -1

    /**
     * Value of the chosen district, null for the leading "不限" row; readable from outside but set
     * only by the popup's item click.
     */
    var selectCountryAreaId: String? = null
        private set
    private var filterPopupWindow: PopupWindow? = null
    private var areaFilterAdapter: AreaFilterAdapter? = null
    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int? {
        return R.layout.activity_estate_rank_list
    }

    override fun initView() {
        immersionBar(R.color.white)
        (intent?.extras?.getString("selectIndex", "0")?.toDouble()?.toInt() ?: 0).apply {
            if (DataStoreUtil.getCityData() != null) {
                findViewById<TextView>(R.id.mTextTitle).text = "${DataStoreUtil.getCityData()?.cityName}小区榜"
            } else {
                findViewById<TextView>(R.id.mTextTitle).text = "苏州市小区榜"
            }
            sfManager = supportFragmentManager
            fragmentTransaction = sfManager.beginTransaction()
            switchTab(this)
        }
        View.inflate(this, R.layout.dialog_estate_area_filter, null).apply {
            // Width is the screen width less the dp_96 dimension and height is the dp_524
            // dimension; the last argument makes the popup focusable.
            filterPopupWindow = PopupWindow(this, ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp_96), resources.getDimensionPixelSize(R.dimen.dp_524), true)
            filterPopupWindow?.setBackgroundDrawable(null)
            filterPopupWindow?.isOutsideTouchable = true
            filterPopupWindow?.isFocusable = true
            findViewById<RecyclerView>(R.id.areaRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                areaFilterAdapter = AreaFilterAdapter().apply {
                    adapter = this
                    setOnItemClickListener { adapter, view, position ->
                        (adapter.getItem(position) as DistrictBean).apply {
                            // Tapping the district that is already selected only dismisses the
                            // popup. Otherwise the stored value, the ticked row, the fragment's
                            // data and the header label change together, and a null value shows
                            // the all-city string.
                            if (value != this@EstateRankListActivity.selectCountryAreaId) {
                                this@EstateRankListActivity.selectCountryAreaId = value
                                areaFilterAdapter?.setSelectPosition(position)
                                // Only the fragment visible now reloads with the new district;
                                // hidden tabs are not told here.
                                currentFragment?.searchEstateDataList(value)
                                this@EstateRankListActivity.findViewById<TextView>(R.id.tv_estate_select_area).text = if (value == null) getString(R.string.estate_all_city) else label
                            }
                            filterPopupWindow?.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.btn_select_estate_area).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tab_estate_like_top).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tab_estate_trade_top).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tab_estate_top_search).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        getAreaTradeData()
    }

    private fun getAreaTradeData() {
        // A non-null result replaces the popup list. A synthetic "不限" row with a null value and
        // checked set is put first, then the server districts follow. Row 0 is therefore the
        // all-areas entry, matching the adapter's initial selectPosition of 0. A null result
        // leaves the list as it was.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getDistrictList(), { result: List<DistrictBean>? ->
            result?.apply {
                areaFilterAdapter?.data?.clear()
                DistrictBean("不限", null, 0, null, null).apply {
                    checked = true
                    areaFilterAdapter?.addData(this)
                }
                areaFilterAdapter?.addData(this)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab_estate_like_top -> switchTab(0)
            R.id.tab_estate_trade_top -> try {
                switchTab(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.tab_estate_top_search -> switchTab(2)

            R.id.btn_select_estate_area -> {
                // Drops the popup below the area button, 10 pixels lower and centred horizontally.
                filterPopupWindow?.let { PopupWindowCompat.showAsDropDown(it, findViewById<LinearLayout>(R.id.btn_select_estate_area), 0, 10, Gravity.CENTER_HORIZONTAL) }
            }
        }
    }

    private fun switchTab(index: Int) {
        // Re-selecting the current tab does nothing, so its fragment is neither paused nor
        // reloaded.
        if (tabIndex == index) return
        // The area filter is hidden on tab 2, and the scroll view returns to the top on every real
        // switch.
        findViewById<LinearLayout>(R.id.btn_select_estate_area).visibility = if (index == 2) View.GONE else View.VISIBLE
        findViewById<NestedScrollView>(R.id.estate_scrollView).scrollY = 0
        tabIndex = index
        findViewById<LinearLayout>(R.id.tab_estate_like_top).isSelected = index == 0
        findViewById<LinearLayout>(R.id.tab_estate_trade_top).isSelected = index == 1
        findViewById<LinearLayout>(R.id.tab_estate_top_search).isSelected = index == 2
        // A committed FragmentTransaction cannot be committed again, so each switch starts a new
        // one; the transaction opened in initView is simply replaced.
        fragmentTransaction = sfManager.beginTransaction()
        currentFragment?.let {
            // Hiding and showing a fragment does not move its lifecycle, so onPause here and
            // onResume below are called directly to mark leaving and returning to a tab.
            it.onPause()
            fragmentTransaction.hide(it)
        }
        when (index) {
            // run returns onResume's Unit, so the elvis branch runs only when the fragment is
            // null. For example, the first tap on tab 1 creates EstateRankListFragment(1), stores
            // it in dealFragment and adds it to estate_list_fragment, and a later return to tab 1
            // just shows it.
            0 -> popularityFragment?.run {
                fragmentTransaction.show(this).commit()
                onResume()
            } ?: EstateRankListFragment(index).apply {
                popularityFragment = this
                fragmentTransaction.add(R.id.estate_list_fragment, this).commit()
            }
            1 -> dealFragment?.run {
                fragmentTransaction.show(this).commit()
                onResume()
            } ?: EstateRankListFragment(index).apply {
                dealFragment = this
                fragmentTransaction.add(R.id.estate_list_fragment, this).commit()
            }
            2 -> hotSearchFragment?.run {
                fragmentTransaction.show(this).commit()
                onResume()
            } ?: EstateRankListFragment(index).apply {
                hotSearchFragment = this
                fragmentTransaction.add(R.id.estate_list_fragment, this).commit()
            }
        }
        // An index outside 0 to 2 leaves currentFragment unchanged.
        currentFragment = when (index) {
            0 -> popularityFragment
            1 -> dealFragment
            2 -> hotSearchFragment
            else -> currentFragment
        }
    }

    /**
     * Marks a single row by its adapter position; this is kept apart from the DistrictBean checked
     * flag.
     */
    inner class AreaFilterAdapter : BaseQuickAdapter<DistrictBean, BaseViewHolder>(R.layout.adapter_item_area_filter) {

        private var selectPosition = 0

        /**
         * Rebinds every row so the previously ticked row loses its mark.
         */
        fun setSelectPosition(position: Int) {
            selectPosition = position
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: DistrictBean) {
            holder.setText(R.id.tv_area_name, item.label)
                .setVisible(R.id.iv_area_select, selectPosition == holder.bindingAdapterPosition)
            // A row shows the tick icon and the selected state only when its position equals
            // selectPosition.
            holder.itemView.isSelected = selectPosition == holder.bindingAdapterPosition
        }
    }
}

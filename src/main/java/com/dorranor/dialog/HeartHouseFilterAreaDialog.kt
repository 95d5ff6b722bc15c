/*
 * Shows a two-column bottom popup for picking regions and their trade areas, and reports the picks
 * through two callbacks. initData first puts a "不限" entry at the front of every region's children.
 * It then adds a global "不限" region, which has a single "不限" child, at the front of data, and
 * restores earlier picks from selectAreaMap. Both lists share the mutable RegionTreeData objects.
 * Their select flags, the shown index position and the chosen indices in parentPositionArr are
 * read and written by both click handlers and by the buttons. Confirm turns that state into id
 * maps plus display text and dismisses.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.house.HeartAreaAdapter
import com.dorranor.adapter.house.HeartDistrictAdapter
import com.dorranor.entity.home.RegionTreeData
import com.lxj.xpopup.core.BottomPopupView

/**
 * selectAreaMap maps a region value to the values of its previously chosen trade areas. An empty
 * list, or one holding a single empty string, means that region's "不限" entry was chosen.
 */
class HeartHouseFilterAreaDialog(
    context: Context,
    var data: ArrayList<RegionTreeData>? = arrayListOf(),
    val selectAreaMap: HashMap<String, List<String>>,
    val strCallBack: (String) -> Unit,
    val callResult: (ArrayList<HashMap<String, Any>>) -> Unit
) :
    BottomPopupView(context),
    View.OnClickListener {
    private var heartAreaAdapter: HeartAreaAdapter? = null
    private var heartDistrictAdapter: HeartDistrictAdapter? = null
    /**
     * The order matters: initData fills the adapters that initView creates, and initListener
     * registers child click ids on those same adapters.
     */
    override fun onCreate() {
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.mLinearReset).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextSure).setOnClickListener(this)
        heartAreaAdapter?.addChildClickViewIds(R.id.mTextAreaName)
        // On switching regions, the region left behind stays in parentPositionArr only if one of
        // its trade areas is still ticked. Otherwise it is unselected and dropped, so a region
        // that was only looked at never reaches the result.
        heartAreaAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (this.position == position) return@setOnItemChildClickListener
            var dataLis = adapter.data as List<RegionTreeData>
            // A newly tapped region counts as chosen at once; the next switch decides whether it
            // stays.
            if (!parentPositionArr.contains(position)) {//当前选择的条目没有被选择过
                parentPositionArr.add(position)

                dataLis[position].select = true//选中该区域
                dataLis[position].bgSelect = true

                // 获取原选中的条目
                var dataPosition = dataLis[this.position]
                // 查看原选中的条目的商圈是否选择
                var select = false
                dataPosition.children?.forEach {
                    if (it.select) {
                        select = true
                    }
                }
                if (!select) {
                    dataPosition.select = false
                    dataPosition.bgSelect = false
                    // Because parentPositionArr holds Int, Kotlin resolves remove(this.position)
                    // to removal by value, not by index.
                    if (parentPositionArr.contains(this.position)) {
                        parentPositionArr.remove(this.position)
                    }
                } else {
                    // With ticked trade areas, the old region stays chosen and only loses its
                    // highlight.
                    dataPosition.bgSelect = false
                }
                heartAreaAdapter?.notifyDataSetChanged()

                var childList = dataLis[position].children
                heartDistrictAdapter?.setList(childList)
            } else {//当前选择的条目被选择过
                // 获取原选中的条目
                var dataPosition = dataLis[this.position]
                // 查看原选中的条目的商圈是否选择
                var select = false
                dataPosition.children?.forEach {
                    if (it.select) {
                        select = true
                    }
                }
                if (!select) {
                    dataPosition.select = false
                    dataPosition.bgSelect = false
                    if (parentPositionArr.contains(this.position)) {
                        parentPositionArr.remove(this.position)
                    }
                } else {
                    dataPosition.bgSelect = false
                }
                heartAreaAdapter?.notifyDataSetChanged()

                // The tapped region is highlighted, and its children, with their kept ticks, fill
                // the district list.
                dataLis[position].bgSelect = true
                var childList = dataLis[position].children
                heartDistrictAdapter?.setList(childList)
            }
            // position is the index of the region whose children the district list now shows; both
            // handlers depend on it.
            this.position = position
        }
        heartDistrictAdapter?.setOnItemClickListener { adapter, view, position ->
            var heartAreaData = heartAreaAdapter?.data as List<RegionTreeData>
            var dataLis = adapter.data as List<RegionTreeData>
            var dataLisChild = dataLis[position]
            // Under the global region, tapping its unticked "不限" entry clears every other chosen
            // region and its ticks. Tapping it when already ticked does nothing, so it cannot be
            // unticked here.
            if (this.position == 0) {//当前选择的是不限区域
                if (!dataLisChild.select) {//是否选中状态
                    if (parentPositionArr.size > 1) {//已选择的区域不止不限这一个
                        // 就把已选择的区域选项清空
                        parentPositionArr.forEach {
                            if (it != 0) {
                                heartAreaData[it].select = false
                                heartAreaData[it].bgSelect = false
                                heartAreaData[it].children?.forEach {
                                    it.select = false
                                }
                            } else {
                                // Index 0 in parentPositionArr is the global region itself, whose
                                // single child is ticked again instead of cleared.
                                heartAreaData[it].children?.get(0)?.select = true
                            }
                        }
                    } else {//已选择的区域只有不限这一个 点击不限 就把不限的商圈置为选中
                        heartAreaData[0].children?.get(0)?.select = true
                    }
                    heartAreaAdapter?.notifyDataSetChanged()
                    heartDistrictAdapter?.notifyDataSetChanged()
                }

            } else {//当前选择的是区域但不是不限
                // Picking a real trade area while the global "不限" is chosen cancels that global
                // choice, so the two are never active together.
                if (parentPositionArr.contains(0)) {//已选择的商圈只有不限这一个选项
                    /** 就修改已选择商圈的选项为false,将父区域也置为false*/
                    heartAreaData[0].select = false
                    heartAreaData[0].bgSelect = false
                    heartAreaData[0].children?.get(0)?.select = false
                    /** 再将点击的选项置为true*/
                    dataLisChild.select = true
                    parentPositionArr.remove(0)
                    heartAreaAdapter?.notifyDataSetChanged()
                    heartDistrictAdapter?.notifyDataSetChanged()
                } else {
                    // Within a region, its own "不限" entry (child 0) and its specific trade areas
                    // exclude each other; otherwise a tap toggles.
                    if (position == 0) {//点击的是列表里的不限
                        if (dataLisChild.select) {//当前选中条目
                            dataLisChild.select = false
                        } else {
                            //把其他关闭 开启自己
                            for (tmp in dataLis) {
                                tmp.select = false
                            }
                            dataLisChild.select = true
                        }
                    } else {
                        // Example: children [不限 ticked, X, Y], and the user taps X; 不限 becomes
                        // unticked and X becomes ticked.
                        if (dataLis[0].select) {
                            dataLis[0].select = false
                            dataLisChild.select = true
                        } else {
                            dataLisChild.select = !dataLisChild.select
                        }
                    }
                    heartDistrictAdapter?.notifyDataSetChanged()
                }

            }

        }
    }

    /**
     * Indices into the area list of the regions counted as chosen, where 0 stands for the global
     * "不限". Confirm builds at most one result entry per index.
     */
    private val parentPositionArr: ArrayList<Int> = arrayListOf()
    /**
     * Stays 0 until initData finds a preselected region.
     */
    private var position = 0
    private fun initData() {
        var num = 0
        // num is index + 1 because the global region is later inserted at slot 0, which moves
        // every region down by one.
        data?.forEachIndexed { index, regionTreeData ->
            num = index + 1
            var t = RegionTreeData()
            t.label = "不限"
            t.level = 3

            // The "不限" child is inserted into this list, so the caller's RegionTreeData objects
            // are changed in place.
            var child = regionTreeData.children as ArrayList

            if (selectAreaMap.containsKey(regionTreeData.value)) {
                var list = selectAreaMap[regionTreeData.value]
                regionTreeData.select = true
                // Only the first preselected region gets the highlight, because position stays 0
                // until the first match sets it below.
                regionTreeData.bgSelect = position == 0
                child?.forEach {
                    it.select = list?.contains(it.value) == true
                }
                // Example: a list that is empty or holds only [""] ticks the region's "不限" entry,
                // while [x] ticks only the child whose value is x.
                t?.select = list.isNullOrEmpty() || (list.size == 1 && list[0].isNullOrEmpty())
                child?.add(0, t)

                // Example: data is [A, B] and only B is in selectAreaMap. B's num is 2, so
                // position becomes 2 and parentPositionArr becomes [2], which matches B's slot
                // once the global entry is in front.
                if (position == 0) {//刚进入时候
                    position = num
                }
                parentPositionArr.add(num)
            } else {
                t?.select = false
                child?.add(0, t)
            }

        }

        // The global region has level 2 and is selected and highlighted only when no region was
        // restored.
        var t = RegionTreeData()
        t.label = "不限"
        t.select = position == 0
        t.bgSelect = position == 0
        t.level = 2
        var tmpList = arrayListOf<RegionTreeData>()
        var next = RegionTreeData()
        next.label = "不限"
        next.select = position == 0
        next.level = 3
        tmpList.add(next)
        t.children = tmpList
        data?.add(0, t)

        // When nothing was restored, the global "不限" is recorded as the only choice.
        if (parentPositionArr.size == 0) {
            parentPositionArr.add(0)
        }
        heartAreaAdapter?.setList(data)
        // Shows the children of the first restored region, or of the global entry when position is
        // 0.
        heartDistrictAdapter?.setList(data?.get(position)?.children)


    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.mRecycleArea).layoutManager =
            LinearLayoutManager(context)
        heartAreaAdapter = HeartAreaAdapter(R.layout.item_heart_area)
        findViewById<RecyclerView>(R.id.mRecycleArea).adapter = heartAreaAdapter

        findViewById<RecyclerView>(R.id.mRecycleDistrict).layoutManager =
            LinearLayoutManager(context)
        heartDistrictAdapter = HeartDistrictAdapter(R.layout.item_heart_district)
        findViewById<RecyclerView>(R.id.mRecycleDistrict).adapter = heartDistrictAdapter

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_heart_house_filter_area
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLinearReset -> {

                var heartAreaData = heartAreaAdapter?.data as List<RegionTreeData>
                // Reset clears every chosen region and then restores the start state. In that
                // state the global "不限" is chosen, shown and ticked, and the area list is scrolled
                // to the top.
                parentPositionArr.forEach {
                    heartAreaData[it].select = false
                    heartAreaData[it].bgSelect = false
                    heartAreaData[it].children?.forEach {
                        it.select = false
                    }
                }
                parentPositionArr.clear()
                parentPositionArr.add(0)
                position = 0
                heartAreaData[0].select = true
                heartAreaData[0].bgSelect = true
                heartAreaAdapter?.notifyDataSetChanged()

                var dataLis = heartAreaData[0].children?.get(0)
                dataLis?.select = true

                heartDistrictAdapter?.setList(heartAreaData[0].children)
                findViewById<RecyclerView>(R.id.mRecycleArea).scrollToPosition(0)
            }
            R.id.mTextSure -> {
                var heartAreaData = heartAreaAdapter?.data as List<RegionTreeData>
                var listData = arrayListOf<HashMap<String, Any>>()
                var text = ""
                // The global choice counts only while 0 is in parentPositionArr and its child is
                // ticked. It yields a single entry with an empty cityAreaId and an empty
                // tradeAreaId list.
                if (parentPositionArr.contains(0) && heartAreaData[0].children?.get(0)?.select == true) {
                    var map = HashMap<String, Any>()
                    map["cityAreaId"] = ""
                    map["tradeAreaId"] = arrayListOf<String>()
                    listData.add(map)
                    if (text.isEmpty()) {
                        text = "不限"
                    }
                } else {
                    // Otherwise each chosen region gives one map. cityAreaId is the region's
                    // value, and tradeAreaId holds the values of its ticked trade areas.
                    parentPositionArr.forEach {
                        var map = HashMap<String, Any>()
                        var areaData = heartAreaData[it]
                        map["cityAreaId"] = areaData.value ?: ""
                        var list = arrayListOf<String>()

                        // Example: region A with X and Y ticked gives cityAreaId set to A's value,
                        // tradeAreaId [x, y] and text "X,Y". With only its "不限" ticked, it gives
                        // an empty tradeAreaId and the text "A".
                        var tradeSelect = false
                        areaData.children?.forEach {
                            if (it.select) {
                                tradeSelect = true
                                // The region's own "不限" entry is recognised by its label and
                                // contributes the region label instead of an id.
                                if (it.label == "不限") {
                                    text = if (text.isEmpty()) "${areaData.label}" else "${text},${areaData.label}"
                                } else {
                                    list.add(it.value ?: "")
                                    text = if (text.isEmpty()) "${it.label}" else "${text},${it.label}"
                                }
                            }
                        }
                        map["tradeAreaId"] = list
                        // A region with no ticked child adds neither an entry nor any text.
                        if (tradeSelect) {
                            listData.add(map)
                        }
                    }
                }
                // Falls back to "不限" when no label was gathered, and listData may then be empty.
                if (text.isEmpty()) {
                    text = "不限"
                }
                // The text is delivered before the id list, and then the popup closes.
                strCallBack?.let { it(text) }
                callResult?.let { it(listData) }
                dismiss()
            }
        }
    }

}

/*
 * Backs an area filter screen with two selectable trees, business circles and subway lines, and
 * keeps the user's picks in CommonRepository under string keys. When the source is an
 * AreaFilter2Fragment, initListener gives the fragment lambdas that read the trees, check the
 * selection count, apply one add or remove click, report the final selection, reset for a new city
 * and re-sync the trees from an outside selection. initData then loads both trees. Each loader
 * puts a "不限" entry at the top level and at the start of every child list, then sets checked flags
 * from the stored selection. The keys "businessCircles", "subwayLines", "isAllArea", "isAllMetro"
 * and "cityCode" are the state shared by these lambdas and loaders, so the stored lists must hold
 * CountryArea and SubwayLine items respectively.
 */
package com.dorranor.vm

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine
import com.dorranor.data.repository.CommonRepository
import com.dorranor.entity.DistrictBean
import com.dorranor.ui.common.AreaFilter2Fragment

import kotlinx.coroutines.launch

/**
 * The two loaded trees live here as LiveData, while the chosen entries live in the repository. The
 * lambdas handed to the fragment therefore read the selection as it is when they are called, not
 * when they were wired.
 */
class CommonViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Business circle tree after loading: index 0 is the added "不限" entry, and each entry's child
     * list starts with its own "不限" child. It is null until the first successful load.
     */
    val businessCircles = MutableLiveData<MutableList<DistrictBean>>()
    /**
     * Subway line tree, built the same way, with each real line's label suffixed by "号线". Its
     * flags are rewritten in place and the same list is posted again.
     */
    val subwayLines = MutableLiveData<MutableList<DistrictBean>>()
    /**
     * Created on first access from the base class's owner. It holds the selection as untyped
     * values keyed by string, which the casts below depend on.
     */
    private val commonRepository by lazy { CommonRepository(owner) }

    /**
     * Wires the filter fragment's callbacks. For any other source only the base behaviour runs.
     */
    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        if (source is AreaFilter2Fragment) {
            // Tab 0 answers with the business circle tree and any other tab with the subway tree.
            // The value passed on is null if that tree has not loaded yet.
            val dataProvider: (Int, (List<DistrictBean>?) -> Unit) -> Unit = { tab, result ->
                if (tab == 0) {
                    result.invoke(businessCircles.value)
                } else {
                    result.invoke(subwayLines.value)
                }
            }
            source.dataProvider = dataProvider
            // Counts the current selection and reports whether another pick is allowed. An entry
            // with no sub-names counts as one, otherwise each sub-name counts once. Example: one
            // area with no sub-names plus a line with sub-names a and b gives 1 + 2 = 3, so true
            // is passed; at 5 the answer is false. A missing or non-ArrayList value adds nothing.
            val selectedCountValidator: ((Boolean) -> Unit) -> Unit = { result ->
                val tag = "businessCircles"
                val businessCircles = commonRepository.get(tag)
                var count = 0
                if (businessCircles is ArrayList<*>) {
                    businessCircles.forEach {
                        // The cast expects the stored list to hold only CountryArea items, which
                        // every put of this key in this class keeps.
                        count += if ((it as CountryArea).subNames.isNullOrEmpty()) {
                            1
                        } else {
                            it.subNames!!.size
                        }
                    }
                }
                val tag2 = "subwayLines"
                val subwayLines = commonRepository.get(tag2)
                if (subwayLines is ArrayList<*>) {
                    subwayLines.forEach {
                        // Same counting for subway lines; the stored list must hold only
                        // SubwayLine items for this cast to succeed.
                        count += if ((it as SubwayLine).subNames.isNullOrEmpty()) {
                            1
                        } else {
                            it.subNames!!.size
                        }
                    }
                }
                result.invoke(count < 5)
            }
            source.selectedCountValidator = selectedCountValidator
            // Applies one click on a child (thirdOrder) under a parent (newItem) on the given tab.
            // result true means the click adds and false means it removes. The stored list is
            // edited in place and then written back under the same key.
            val onItemSelectedCallback: (Int, DistrictBean, DistrictBean, Boolean) -> Unit =
                { tab, newItem, thirdOrder, result ->
                    val type: String = if (tab == 0) {
                        "businessCircles"
                    } else {
                        "subwayLines"
                    }
                    if (commonRepository.get(type) == null) {
                        // A new empty list is stored first, so the edits below always have a list
                        // to work on.
                        if (tab == 0) {
                            commonRepository.put(type, ArrayList<CountryArea>())
                        } else {
                            commonRepository.put(type, ArrayList<SubwayLine>())
                        }
                    }
                    val list = commonRepository.get(type)
                    if (list != null) {
                        if (tab == 0) {
                            //处理businessCircles
                            if ((result && newItem.label == "不限" && thirdOrder.label == "不限")) {
                                // The all-areas flag is true only right after adding the "不限"
                                // parent together with its "不限" child. Any other click on this tab
                                // removes it.
                                commonRepository.put("isAllArea", true)
                            } else {
                                commonRepository.remove("isAllArea")
                            }
                            if (result) {
                                //操作是true 添加
                                if ((list as ArrayList<CountryArea>).isEmpty()) {
                                    // On an empty list, picking the "不限" child of a real parent
                                    // stores that parent with an empty sub-name array, meaning the
                                    // whole area. Picking "不限" under the "不限" parent stores
                                    // nothing, so "all areas" is an empty list plus the flag.
                                    if (thirdOrder.label == "不限") {
                                        if (newItem.label != "不限") {
                                            list.add(
                                                CountryArea(
                                                    name = newItem.label,
                                                    subNames = arrayOf()
                                                )
                                            )
                                        }
                                    } else {
                                        // A specific child on an empty list starts a new entry
                                        // holding just that child's name; a null label is stored
                                        // as an empty string.
                                        list.add(
                                            CountryArea(
                                                name = newItem.label,
                                                subNames = arrayOf(thirdOrder.label ?: "")
                                            )
                                        )
                                    }
                                } else {
                                    // When entries exist, the "不限" child either clears everything
                                    // (under the "不限" parent) or turns the parent into a
                                    // whole-area entry with no sub-names, replacing any earlier
                                    // partial pick for that parent.
                                    if (thirdOrder.label == "不限") {
                                        if (newItem.label == "不限") {
                                            list.clear()
                                        } else {
                                            // indexOfLast finds the latest entry with the same
                                            // name. -1 means the parent is not stored yet, and a
                                            // new whole-area entry is appended.
                                            val indexToReplace =
                                                list.indexOfLast { it.name == newItem.label }
                                            if (indexToReplace != -1) {
                                                list[indexToReplace] = CountryArea(
                                                    name = newItem.label,
                                                    subNames = arrayOf()
                                                )
                                            } else {
                                                list.add(
                                                    CountryArea(
                                                        name = newItem.label,
                                                        subNames = arrayOf()
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        // A specific child either starts a new entry for its
                                        // parent or is appended to the sub-names of the latest
                                        // existing one. Example: stored ("X", [a]) plus child b
                                        // becomes ("X", [a, b]). An empty array (whole area)
                                        // becomes [b], while null sub-names stay null.
                                        val indexToReplace =
                                            list.indexOfLast { it.name == newItem.label }
                                        if (indexToReplace == -1) {
                                            list.add(
                                                CountryArea(
                                                    name = newItem.label,
                                                    subNames = arrayOf(thirdOrder.label ?: "")
                                                )
                                            )
                                        } else {
                                            // The new array is built through a mutable list copy,
                                            // and the entry is replaced at the same index, so its
                                            // position in the list is kept.
                                            list[indexToReplace] = CountryArea(
                                                name = newItem.label,
                                                subNames = list[indexToReplace].subNames?.toMutableList()
                                                    ?.also {
                                                        it.add(thirdOrder.label ?: "")
                                                    }?.toTypedArray())
                                        }
                                    }
                                }
                            } else {
                                // Removing the "不限" child of a real parent drops every entry with
                                // that parent's name. Removing it under the "不限" parent leaves the
                                // list unchanged.
                                if (thirdOrder.label == "不限") {
                                    if (newItem.label != "不限") {
                                        // All matching entries are removed, not only the last one.
                                        // The list iterator lets them be removed during the walk.
                                        val iterator = (list as ArrayList<CountryArea>).listIterator()
                                        while (iterator.hasNext()) {
                                            val item = iterator.next()
                                            if (item.name == newItem.label) {
                                                iterator.remove() // 安全删除
                                            }
                                        }
                                    }
                                } else {
                                    // Removing a specific child takes its first occurrence out of
                                    // the latest matching entry's sub-names. Example: ("X", [a,
                                    // b]) minus a becomes ("X", [b]).
                                    val indexToReplace =
                                        (list as ArrayList<CountryArea>).indexOfLast { it.name == newItem.label }
                                    if (indexToReplace != -1) {
                                        list[indexToReplace] = CountryArea(
                                            newItem.label,
                                            list[indexToReplace].subNames?.toMutableList()?.also {
                                                it.remove(thirdOrder.label)
                                            }?.toTypedArray())
                                    }
                                    // Any entry for this parent whose sub-names end up as an empty
                                    // array is then dropped, so ("X", [a]) minus a leaves no "X"
                                    // entry. An entry with null sub-names is kept.
                                    val iterator = list.listIterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        if (item.name == newItem.label) {
                                            if (item.subNames != null && item.subNames.isEmpty()) {
                                                iterator.remove() // 安全删除
                                            }

                                        }
                                    }

                                }
                            }

                            // Writes the edited list back under its key, so the repository holds
                            // the result of this click.
                            commonRepository.put("businessCircles", list)

                        } else {
                            //处理subwayLines
                            if ((result && newItem.label == "不限" && thirdOrder.label == "不限")) {
                                // Subway counterpart of the all-areas flag: set only after adding
                                // "不限" under "不限", and removed by every other click on this tab.
                                commonRepository.put("isAllMetro", true)
                            } else {
                                commonRepository.remove("isAllMetro")
                            }
                            if (result) {
                                //操作是true 添加
                                if ((list as ArrayList<SubwayLine>).isEmpty()) {
                                    if (thirdOrder.label == "不限") {
                                        if (newItem.label != "不限") {
                                            list.add(
                                                SubwayLine(
                                                    name = newItem.label,
                                                    subNames = arrayOf()
                                                )
                                            )
                                        }
                                    } else {
                                        list.add(
                                            SubwayLine(
                                                name = newItem.label,
                                                subNames = arrayOf(thirdOrder.label ?: "")
                                            )
                                        )
                                    }
                                } else {
                                    if (thirdOrder.label == "不限") {
                                        if (newItem.label == "不限") {
                                            // Picking "不限" under the "不限" line empties the stored
                                            // list, so only the all-metro flag expresses the
                                            // choice.
                                            list.clear()
                                        } else {
                                            // Turns the line into a whole-line entry, or appends
                                            // one when the line is not stored yet.
                                            val indexToReplace =
                                                list.indexOfLast { it.name == newItem.label }
                                            if (indexToReplace == -1) {
                                                list.add(
                                                    SubwayLine(
                                                        name = newItem.label,
                                                        subNames = arrayOf()
                                                    )
                                                )
                                            } else {
                                                list[indexToReplace] = SubwayLine(
                                                    name = newItem.label,
                                                    subNames = arrayOf()
                                                )
                                            }
                                        }
                                    } else {
                                        // A specific station is added as a new line entry or
                                        // appended to the latest entry's sub-names.
                                        val indexToReplace =
                                            list.indexOfLast { it.name == newItem.label }
                                        if (indexToReplace == -1) {
                                            list.add(
                                                SubwayLine(
                                                    name = newItem.label,
                                                    subNames = arrayOf(thirdOrder.label ?: "")
                                                )
                                            )
                                        } else {
                                            // As in the business branch, null sub-names stay null
                                            // after the append, while an empty array becomes a
                                            // one-item array.
                                            list[indexToReplace] = SubwayLine(
                                                name = newItem.label,
                                                subNames = list[indexToReplace].subNames?.toMutableList()
                                                    ?.also {
                                                        it.add(thirdOrder.label ?: "")
                                                    }?.toTypedArray())
                                        }
                                    }
                                }
                            } else {
                                // Removing the "不限" child of a real line drops every entry for
                                // that line.
                                if (thirdOrder.label == "不限") {
                                    if (newItem.label != "不限") {
                                        val iterator = (list as ArrayList<SubwayLine>).listIterator()
                                        while (iterator.hasNext()) {
                                            val item = iterator.next()
                                            if (item.name == newItem.label) {
                                                iterator.remove() // 安全删除
                                            }
                                        }
                                    }
                                } else {
                                    // Takes the first occurrence of the station out of the latest
                                    // entry for this line.
                                    val indexToReplace =
                                        (list as ArrayList<SubwayLine>).indexOfLast { it.name == newItem.label }
                                    if (indexToReplace != -1) {
                                        list[indexToReplace] = SubwayLine(
                                            newItem.label,
                                            list[indexToReplace].subNames?.toMutableList()?.also {
                                                it.remove(thirdOrder.label)
                                            }?.toTypedArray())
                                    }
                                    // Drops entries for this line that are left with an empty
                                    // sub-name array; null sub-names are not removed.
                                    val iterator = list.listIterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        if (item.name == newItem.label) {
                                            if (item.subNames != null && item.subNames.isEmpty()) {
                                                iterator.remove() // 安全删除
                                            }
                                        }
                                    }
                                }
                            }

                            // Stores the edited subway list under its key.
                            commonRepository.put("subwayLines", list)
                        }
                    }

                }
            source.onItemSelectedCallback = onItemSelectedCallback
            // Gives the fragment the stored selection: both lists (empty when absent or not a
            // list), the two all-flags (false when absent), and whether the subway tree holds
            // exactly one entry. Because the loader always adds "不限", a size of 1 means no real
            // line was loaded; a null tree gives false.
            val finalSelectedItems: ((
                List<CountryArea>, List<SubwayLine>,
                //不限 不限
                isAllArea: Boolean,
                //不限 不限
                isAllMetro: Boolean,
                //地铁线路列表只有不限一项
                isAllSelectAllArea: Boolean
            ) -> Unit) -> Unit =
                { result ->
                    val tag = "businessCircles"
                    val businessCircles =
                        commonRepository.get(tag) as? List<CountryArea> ?: ArrayList()

                    val tag2 = "subwayLines"
                    val subwayLines =
                        commonRepository.get(tag2) as? List<SubwayLine> ?: ArrayList()
                    result.invoke(businessCircles, subwayLines,
                        commonRepository.get("isAllArea") as? Boolean ?: false,
                        commonRepository.get("isAllMetro") as? Boolean ?: false,
                        this.subwayLines.value.let {
                            if (it != null) {
                                it.size == 1
                            } else {
                                false
                            }
                        }
                    )
                }
            source.finalSelectedItems = finalSelectedItems
            // A city change stores the new code, drops both stored selections and reloads both
            // trees, which are then marked against the now empty selections. The isAllArea and
            // isAllMetro keys are left as they are here.
            source.clearCallback = {
                commonRepository.put("cityCode", it)
                commonRepository.remove("businessCircles", "subwayLines")
                getSubwayLineData()
                getBusinessCircleData()
            }
            // Replaces the stored selection with copies of the given lists and flags. It then
            // marks the loaded trees in place and posts them, so observers see the new checked
            // flags and counts. A tree that has not loaded is skipped.
            source.onSelectedItemsChangedCallback = { newBusiness, newSubway, isAllArea, isAllMetro ->
                commonRepository.put("businessCircles", newBusiness.toMutableList())
                commonRepository.put("subwayLines", newSubway.toMutableList())
                commonRepository.put("isAllArea", isAllArea)
                commonRepository.put("isAllMetro", isAllMetro)
                val oldSubways = subwayLines.value
                if (oldSubways != null) {
                    // Every subway line starts unchecked at the top level. flag records whether
                    // any selected entry has the line's label.
                    oldSubways.forEachIndexed { index, subwayLine ->
                        subwayLine.checked = false
                        var flag = false
                        newSubway.forEach { selected ->
                            if (subwayLine.label == selected.name) {
                                flag = true
                                // Count shown for the line: 1 for a whole-line pick (no
                                // sub-names), otherwise the number of stations. Example: sub-names
                                // [a, b] gives 2.
                                subwayLine.selectedChildCount =
                                    if (selected.subNames.isNullOrEmpty())
                                        1
                                    else
                                        selected.subNames.size
                                (subwayLine.children ?: subwayLine.childList)?.forEachIndexed { index, district ->
                                    district.checked =
                                        if (index == 0) {
                                            // Child 0 is the "不限" child added by the loader. It is
                                            // checked for a whole-line pick or when a sub-name
                                            // equals its label. Example: null sub-names check only
                                            // child 0, and [b] checks only the child labelled b.
                                            selected.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(district.label)
                                                } else {
                                                    true
                                                }
                                            }
                                        } else {
                                            selected.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(district.label)
                                                } else {
                                                    false
                                                }

                                            }
                                        }
                                }

                            }
                        }
                        // Unmatched lines get a zero count and unchecked children. The exception
                        // is the first entry when the all-metro flag is set: all its children are
                        // checked.
                        if (!flag) {
                            subwayLine.selectedChildCount = 0
                            (subwayLine.children ?: subwayLine.childList)?.forEach { district ->
                                if (index == 0 && isAllMetro) {
                                    (subwayLine.children ?: subwayLine.childList)?.forEach {
                                        it.checked = true
                                    }
                                } else {
                                    district.checked = false
                                }
                            }
                        }
                    }
                    // postValue delivers the same changed list again on the main thread, which
                    // tells observers the flags changed.
                    subwayLines.postValue(oldSubways)
                }
                val oldBusiness = businessCircles.value
                if (oldBusiness != null) {
                    oldBusiness.forEachIndexed { index, subwayLine ->
                        subwayLine.checked = index == 0
                        var flag = false
                        newBusiness.forEach { selected ->
                            if (subwayLine.label == selected.name) {
                                // Matching, counting and child marking follow the same rules as
                                // for subway lines.
                                flag = true
                                subwayLine.selectedChildCount =
                                    if (selected.subNames.isNullOrEmpty())
                                        1
                                    else
                                        selected.subNames.size
                                (subwayLine.children ?: subwayLine.childList)?.forEachIndexed { index, district ->
                                    district.checked =
                                        if (index == 0) {
                                            selected.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(district.label)
                                                } else {
                                                    true
                                                }
                                            }
                                        } else {
                                            selected.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(district.label)
                                                } else {
                                                    false
                                                }

                                            }
                                        }
                                }

                            }
                        }
                        // Unmatched areas are cleared, and the first entry gets all children
                        // checked when the all-area flag is set.
                        if (!flag) {
                            subwayLine.selectedChildCount = 0
                            (subwayLine.children ?: subwayLine.childList)?.forEach { district ->
                                if (index == 0 && isAllArea) {
                                    (subwayLine.children ?: subwayLine.childList)?.forEach {
                                        it.checked = true
                                    }
                                } else {
                                    district.checked = false
                                }
                            }
                        }
                    }
                    // Posts the updated business tree to observers.
                    businessCircles.postValue(oldBusiness)
                }

            }

        }
    }

    /**
     * Stores the city code from RuntimeVariant only for the filter fragment and only when one is
     * set. Both loads then start for any source, after the code is stored.
     */
    override fun initData(source: LifecycleOwner) {
        super.initData(source)
        if (source is AreaFilter2Fragment) {
            RuntimeVariant.ASK_RENT_CITY_CODE?.let {
                commonRepository.put("cityCode", it)
            }
        }
        getSubwayLineData()
        getBusinessCircleData()
    }

    /**
     * Loads business circles and, on success, builds the tree the filter shows. On failure the
     * LiveData keeps its previous value.
     */
    private fun getBusinessCircleData() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
            // cleared, so value can be assigned directly here instead of posted.
            commonRepository.getBusinessCircles().let {
                if (it.isSuccess) {
                    // orEmpty turns a null payload into an empty list, so a successful empty
                    // answer still gives a tree holding just the "不限" entry.
                    businessCircles.value = it.getOrThrow().orEmpty().toMutableList().let {
                        // The added top entry gets an empty child list, so the loop below gives it
                        // a "不限" child too.
                        val all = DistrictBean("不限").also {
                            it.children = arrayListOf()
                            it.checked = true
                        }
                        it.add(0, all)
                        // Each entry, including the new top one, gets a "不限" child at index 0;
                        // entries with neither children nor childList get none. The marking code
                        // depends on this index 0 child.
                        it.forEach {
                            (it.children ?: it.childList)?.add(0, DistrictBean("不限"))
                        }
                        // Applies any stored selection to the new tree, so picks are kept across a
                        // reload; only index 0 is checked at the top level.
                        it.forEachIndexed { index, item ->
                            item.checked = index == 0
                            var flag = false
                            // Read for each entry from the repository. A missing or non-list value
                            // leaves every entry unmatched.
                            val selectAreas =
                                commonRepository.get("businessCircles") as? List<CountryArea>
                            selectAreas?.forEach { itm ->
                                if (item.label == itm.name) {
                                    flag = true
                                    // 1 for a whole-area pick, otherwise the number of sub-names;
                                    // for example [a, b, c] gives 3.
                                    item.selectedChildCount =
                                        if (itm.subNames.isNullOrEmpty()) 1 else itm.subNames.size
                                    val list = item.children ?: item.childList
                                    // Child 0 ("不限") is checked for a whole-area pick; other
                                    // children only when named in the sub-names.
                                    list?.forEachIndexed { idx, ele ->
                                        ele.checked = if (idx == 0) {
                                            itm.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(ele.label)
                                                } else {
                                                    true
                                                }
                                            }
                                        } else {
                                            itm.subNames.let {
                                                if (!it.isNullOrEmpty()) {
                                                    it.contains(ele.label)
                                                } else {
                                                    false
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Entries not in the selection get count 0 and unchecked children. The
                            // exception is index 0 when the stored all-area flag is true: all its
                            // children are checked.
                            if (!flag) {
                                item.selectedChildCount = 0
                                val list = item.children ?: item.childList
                                list?.forEach { ele ->
                                    if (index == 0 && (commonRepository.get("isAllArea") as? Boolean
                                            ?: false)
                                    ) {
                                        val list = item.children ?: item.childList
                                        list?.forEach { it.checked = true }
                                    } else {
                                        ele.checked = false
                                    }
                                }
                            }
                        }
                        // The built list becomes the LiveData value.
                        it
                    }
                }
            }
        }
    }

    /**
     * Loads subway lines the same way, adding a label suffix and leaving every top-level entry
     * unchecked.
     */
    private fun getSubwayLineData() {
        viewModelScope.launch {
            commonRepository.getSubwayLines().let {
                if (it.isSuccess) {
                    subwayLines.value = it.getOrThrow().orEmpty().toMutableList().let {
                        it.forEach {
                            // The suffix is added before the "不限" entry is inserted, so only real
                            // lines get it. Matching below compares stored names against these
                            // suffixed labels.
                            it.label = "${it.label}号线"
                        }
                        // Unlike the business tree, this top entry is not checked in advance.
                        val all = DistrictBean("不限").also {
                            it.children = arrayListOf()
                        }
                        it.add(0, all)
                        it.forEach {
                            (it.children ?: it.childList)?.add(0, DistrictBean("不限"))
                        }
                        // Every line is unchecked, then matched against the stored subway
                        // selection by label.
                        it.forEachIndexed { idx, element ->
                            element.checked = false
                            var flag = false
                            val selectAreas =
                                commonRepository.get("subwayLines") as? List<SubwayLine>
                            selectAreas?.forEach { itm ->
                                if (element.label == itm.name) {
                                    flag = true
                                    // 1 for a whole-line pick, otherwise the station count.
                                    element.selectedChildCount =
                                        if (itm.subNames.isNullOrEmpty()) 1 else itm.subNames.size

                                    val list = element.children ?: element.childList
                                    // Child 0 is checked for a whole-line pick; other children
                                    // only when listed in the sub-names.
                                    list?.forEachIndexed { index, ele ->
                                        ele.checked =
                                            if (index == 0) {
                                                itm.subNames.let {
                                                    if (!it.isNullOrEmpty()) {
                                                        it.contains(ele.label)
                                                    } else {
                                                        true
                                                    }
                                                }
                                            } else {
                                                itm.subNames.let {
                                                    if (!it.isNullOrEmpty()) {
                                                        it.contains(ele.label)
                                                    } else {
                                                        false
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                            // Unmatched lines are cleared, except that the "不限" line gets all
                            // children checked when the stored all-metro flag is true.
                            if (!flag) {
                                element.selectedChildCount = 0
                                val list = element.children ?: element.childList
                                list?.forEach { ele ->
                                    if (idx == 0 && (commonRepository.get("isAllMetro") as? Boolean
                                            ?: false)
                                    ) {
                                        val list = element.children ?: element.childList
                                        list?.forEach { it.checked = true }
                                    } else {
                                        ele.checked = false
                                    }
                                }
                            }
                        }
                        // Assigned as the subway LiveData value.
                        it
                    }
                }
            }
        }
    }

}

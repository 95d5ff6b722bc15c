/*
 * A fragment for entering one house's details. It shows a community name taken from its arguments,
 * lets the user pick room, parlor and bathroom counts on a three-wheel picker, and takes a floor
 * area. The confirm button is enabled only once both the type and the area are filled. The host
 * wires behaviour through the setOn… methods; all but setOnResumedCallback use requireView(), so
 * they must run after onViewCreated. updateCommunityName fills initRooms, initParlor and
 * initBathroom, which seed the picker's first selection.
 */
package com.dorranor.ui.mine.house

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.base.BaseObservableFragment
import com.dorranor.data.model.HttpNearbyCommunity
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.utils.MUtils
import com.dorranor.vm.HouseViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EditCommunityFragment : BaseObservableFragment<HouseViewModel>() {
    companion object {
        /**
         * Bundle key for the community; the value may be an HttpNearbyCommunity, an
         * HttpSearchCommunity or a MineHouseEstateData.
         */
        const val KEY_COMMUNITY = "community"

        // Rejects a leading separator, a second separator and more than two digits after the separator.
        val decimalDigitsInputFilter = InputFilter { source, _, _, dest, dstart, dend ->
            val decimalSeparatorIndex = dest.indexOfFirst { it == '.' || it == ',' }

            when {
                // Only "." is checked at position 0, so a leading "," is accepted when the field
                // has no separator yet.
                source == "." && dstart == 0 && dend == 0 -> ""
                decimalSeparatorIndex >= 0 && (source == "." || source == ",") -> ""
                // Example: dest "12.34" has its separator at 2 and length 5, and 5-2=3 > 2, so
                // typing at the end is rejected. "12.3" gives 2, not > 2, so a second decimal is
                // allowed. Edits before the separator (dend <= 2) always pass this check.
                decimalSeparatorIndex >= 0 && dend > decimalSeparatorIndex && dest.length - decimalSeparatorIndex > 2 -> ""
                else -> null
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_edit_community

    /**
     * Built lazily on the first tap and then reused, so later changes to the init counts do not
     * move its selection.
     */
    private var optionsView: OptionsPickerView<String>? = null
    /**
     * Defaults to 0 and is set only when the arguments hold a MineHouseEstateData.
     */
    private var initRooms: Int = 0
    private var initParlor: Int = 0
    private var initBathroom: Int = 0
    /**
     * Receives the community and the activity's "siteCode" extra each time updateCommunityName
     * finds a community.
     */
    private var onResumedCallback: ((Parcelable, siteCode: String?) -> Unit)? = null
    fun setOnResumedCallback(callback: (Parcelable, siteCode: String?) -> Unit) { onResumedCallback = callback }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCommunityName()
    }

    /**
     * Each call replaces the click listener on the house-type row; calling before the view exists
     * makes requireView() throw.
     */
    fun setOnHouseConfigSetListener(callback: ((rooms: Int, parlor: Int, bathroom: Int) -> Unit)) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_my_house_type).setOnClickListener {
            // Closes the keyboard so it does not cover the picker.
            KeyboardUtils.hideSoftInput(requireView().findViewById<ConstraintLayout>(R.id.cl_my_house_type))
            // Navigation bars are hidden while the picker is open and shown again by the dismiss
            // listener below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view?.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            } else {
                view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            if (optionsView != null) {
                optionsView!!.show()
            } else {
                // Each wheel starts at 0, so each selected index equals its count. For example, 3,
                // 2, 1 renders as 3, 2 and 1, each followed by its fixed suffix. A value of 6 also
                // gets the extra marker, matching the wheel's last entry.
                optionsView = OptionsPickerBuilder(context) { options1, options2, options3, _ ->
                    requireView().findViewById<AppCompatTextView>(R.id.et_house_type).apply {
                        text =
                            "${options1}\u5ba4${if (options1 >= 6) "\u4ee5\u4e0a" else ""}${options2}\u5385${if (options2 >= 6) "\u4ee5\u4e0a" else ""}${options3}\u536b${if (options3 >= 6) "\u4ee5\u4e0a" else ""}"
                        setTextColor(ResourcesCompat.getColor(this.resources, R.color.black_33, null))
                    }
                    // The area was checked here because this branch only ever enables; it never
                    // disables.
                    if (requireView().findViewById<AppCompatEditText>(R.id.et_house_area).text?.isNotEmpty() == true) {
                        requireView().findViewById<AppCompatButton>(R.id.btn_confirm).apply {
                            isEnabled = true
                            alpha = 1f
                        }
                    }
                    callback.invoke(options1, options2, options3)
                }
                    .setTitleBgColor(Color.WHITE)
                    .setTitleText(resources.getString(R.string.filter_room))
                    .setCancelColor(ResourcesCompat.getColor(resources, R.color.gray_99, null))
                    .setOutSideColor(Color.WHITE)
                    .build()
                // On older APIs this resets the flags to LAYOUT_STABLE alone, which brings the
                // navigation bar back.
                optionsView!!.setOnDismissListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        view?.windowInsetsController?.show(WindowInsets.Type.navigationBars())
                    } else {
                        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
                val roomOption = mutableListOf<String>()
                var roomsI = 0
                val parlorOption = mutableListOf<String>()
                var parlorI = 0
                val bathroomOption = mutableListOf<String>()
                var bathroomI = 0
                (0..6).forEach {
                    if (initRooms == it) roomsI = it
                    if (initParlor == it) parlorI = it
                    if (initBathroom == it) bathroomI = it
                    roomOption.add("${it}\u5ba4${if (it == 6) "\u4ee5\u4e0a" else ""}")
                    parlorOption.add("${it}\u5385${if (it == 6) "\u4ee5\u4e0a" else ""}")
                    bathroomOption.add("${it}\u536b${if (it == 6) "\u4ee5\u4e0a" else ""}")
                }
                optionsView!!.setSelectOptions(roomsI, parlorI, bathroomI)
                optionsView!!.setNPicker(roomOption, parlorOption, bathroomOption)
                optionsView!!.show()
            }
        }
    }

    /**
     * Replaces any existing filters with the decimal filter. Each call adds another watcher, so
     * repeated calls stack them.
     */
    fun setOnEditAreaListener(afterTextChanged: ((Editable?) -> Unit)) {
        requireView().findViewById<AppCompatEditText>(R.id.et_house_area).apply {
            filters = arrayOf(decimalDigitsInputFilter)
        }
        requireView().findViewById<AppCompatEditText>(R.id.et_house_area).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Enabled only when the house-type text is no longer the placeholder and the area
                // is non-empty.
                val enable =
                    requireView().findViewById<AppCompatTextView>(R.id.et_house_type).text != resources.getString(R.string.tip_select_house_type) && p0.toString().isNotEmpty()
                requireView().findViewById<AppCompatButton>(R.id.btn_confirm).apply {
                    isEnabled = enable
                    // 0.4 alpha dims the disabled button.
                    alpha = if (enable) 1f else 0.4f
                }
                afterTextChanged.invoke(p0)
            }

        })
    }

    /**
     * Replaces any earlier click listener on the confirm button.
     */
    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        requireView().findViewById<AppCompatButton>(R.id.btn_confirm).setOnClickListener(listener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the name and fields when the fragment is shown again, so they follow the
        // current arguments.
        if (!hidden) updateCommunityName()
    }

    /**
     * On API 33+ each of the three types is tried in turn; older APIs read an untyped Parcelable.
     * With no arguments or no community, nothing changes.
     */
    private fun updateCommunityName() {
        arguments?.let { bundle ->
            val community = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (bundle.getParcelable(KEY_COMMUNITY, HttpNearbyCommunity::class.java) ?: bundle.getParcelable(
                    KEY_COMMUNITY, HttpSearchCommunity::class.java
                )) ?: bundle.getParcelable(KEY_COMMUNITY, MineHouseEstateData::class.java)
            } else {
                bundle.getParcelable<Parcelable>(KEY_COMMUNITY)
            } ?: return
            // siteCode is null when the context is not an Activity or the extra is missing.
            onResumedCallback?.apply {
                invoke(
                    community,
                    (context as? Activity)?.intent?.getStringExtra("siteCode")
                )
            }
            // A Parcelable of any other type leaves the name blank.
            requireView().findViewById<AppCompatTextView>(R.id.tv_community_name).text = when (community) {
                is HttpSearchCommunity -> community.estateName
                is HttpNearbyCommunity -> community.estateName
                is MineHouseEstateData -> community.estateName
                else -> null
            }
            // Pre-fills from saved house data, with null counts treated as 0. An area that is null
            // or 0 leaves the field empty; otherwise MUtils.doubleTrans formats it.
            if (community is MineHouseEstateData) {
                requireView().findViewById<AppCompatTextView>(R.id.et_house_type).apply {
                    initRooms = community.rooms ?: 0
                    initParlor = community.parlor ?: 0
                    initBathroom = community.bathroom ?: 0
                    text =
                        "${initRooms}\u5ba4${if (initRooms >= 6) "\u4ee5\u4e0a" else ""}${initParlor}\u5385${if (initParlor >= 6) "\u4ee5\u4e0a" else ""}${initBathroom}\u536b${if (initBathroom >= 6) "\u4ee5\u4e0a" else ""}"
                    setTextColor(ResourcesCompat.getColor(this.resources, R.color.black_33, null))
                }
                // If a watcher is already attached, this setText runs it and recomputes the button
                // state.
                requireView().findViewById<AppCompatEditText>(R.id.et_house_area)
                    .setText(if ((community.area?.toDouble() ?: 0.0) != 0.0) MUtils.doubleTrans(community.area?.toDouble() ?: 0.0) else "")
            } else {
                // Other community types reset the type to the gray placeholder and clear the area.
                // The init counts keep whatever values they held before.
                requireView().findViewById<AppCompatTextView>(R.id.et_house_type).apply {
                    text = resources.getString(R.string.tip_select_house_type)
                    setTextColor(ResourcesCompat.getColor(this.resources, R.color.gray_99, null))
                }
                requireView().findViewById<AppCompatEditText>(R.id.et_house_area)
                    .setText("")
            }
        }
    }

}

/*
 * Centered popup that offers either to open the heart-house list or to wait. Choosing to go
 * dismisses the popup, starts HeartHouseActivity with houseType in a bundle, and records a click
 * event whose page name depends on houseType. Choosing to wait only dismisses the popup.
 */
package com.dorranor.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.ui.houselist.heartHouse.HeartHouseActivity
import com.dorranor.utils.BuriedpointUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * houseType is passed unchanged to the activity under the key "houseType" and also picks the
 * tracking page name.
 */
class HeartFindHouseDialog(
    context: Context,
    var houseType :Int
) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_heart_find_house

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        findViewById<TextView>(R.id.mTextJump).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextWait).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTextJump -> {
                dismiss()
                val mBundle = Bundle()
                mBundle.putInt("houseType",houseType)
                ActivityUtils.startActivity(mBundle, HeartHouseActivity::class.java)
                // Page name mapping: 1 gives "PreOwnedHouseList", 2 gives "RentHouseList", and any
                // other value, such as 0 or 3, gives "NewHouseList".
                BuriedpointUtils.setClickPoint("36DB9593-50DF-4B04-91DA-2CA7768199EB",
                    "\u7acb\u5373\u524d\u5f80",
                    if (houseType == 1) "PreOwnedHouseList" else if(houseType == 2) "RentHouseList" else "NewHouseList")
            }
            R.id.mTextWait -> {
                dismiss()

            }
        }
    }
}

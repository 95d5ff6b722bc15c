/*
 * Shows a grid of rent configuration items loaded from a raw JSON resource and dims each item
 * whose name is absent from the infrastructure list given by the caller. The init block inflates
 * the layout and builds a five-column grid with its adapter. It then loads the item data. The
 * adapter reads two pieces of shared state, mIsExpand in getItemCount and mInfrastructureList in
 * convert. The expand label and setInfrastructure only change that state and trigger a full
 * rebind.
 */
package com.dorranor.ui.houselist.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.dorranor.R
import com.dorranor.entity.house.RentConfigData
import com.dorranor.utils.HouseUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.widget_rent_house_config_view.view.*

class RentHouseConfigView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0):LinearLayout(context,attrs,defStyleAttr){

    private var mConfigAdapter:ConfigAdapter? = null

    init{
        // Inflating must come first, because the synthetic references used in initView resolve
        // against this view's children.
        inflate(context, R.layout.widget_rent_house_config_view,this)

        initView()
    }


    private fun initView(){

        mConfigRecyclerView.layoutManager = GridLayoutManager(context,5)
        mConfigAdapter = ConfigAdapter()
        mConfigRecyclerView.adapter = mConfigAdapter

        val data =
            HouseUtils.readRawJsonList(context, R.raw.rent_house_config_list, RentConfigData::class.java)
        // If the JSON read yields null, the grid stays empty.
        data?.let { mConfigAdapter?.addData(it) }

        mTextExpand.text = "展开"
        mTextExpand.setOnClickListener {
            mIsExpand = !mIsExpand
            mConfigAdapter?.notifyDataSetChanged()
            mTextExpand.text = if(mIsExpand) "收起" else "展开"
        }
    }

    // Initializers run in declaration order, so this runs after init and sets false again; init
    // only reads the flag inside a click listener, so nothing sees the earlier value.
    private var mIsExpand = false
    private var mInfrastructureList:List<String>?=null
    // Rebind so rows already shown pick up the new checked state.
    fun setInfrastructure(infrastructure:List<String>){
        mInfrastructureList = infrastructure
        mConfigAdapter?.notifyDataSetChanged()
    }

    inner class ConfigAdapter : BaseQuickAdapter<RentConfigData,BaseViewHolder>(R.layout.adapter_item_rent_config_view) {

        // Only the first 10 items are shown while collapsed
        override fun getItemCount(): Int {
            // With 14 items the grid shows 10 while collapsed and 14 when expanded; with 7 items
            // it shows 7 either way.
            return if(data.size>10){
                if(mIsExpand) data.size else 10
            }else{
                data.size
            }
        }
        override fun convert(holder: BaseViewHolder, item: RentConfigData) {

            holder.setImageResource(R.id.mImageConfigFlag,getResource(item.imageName))
                .setText(R.id.mTextConfigName,item.name)

            // Matching is by exact name string; before setInfrastructure is called the list is
            // null, so every item renders dimmed.
            val isChecked = mInfrastructureList?.contains(item.name)?:false

            holder.getView<ImageView>(R.id.mImageConfigFlag).alpha = if(isChecked) 1f else 0.2f

            holder.setTextColorRes(R.id.mTextConfigName, if(isChecked) R.color.color333333 else R.color.colorCCCCCC)


        }

        fun getResource(imageName: String):Int{
            // getIdentifier returns 0 when no drawable with that name exists in this package.
            return context.resources.getIdentifier(imageName,"drawable",context.packageName)
        }

    }
}

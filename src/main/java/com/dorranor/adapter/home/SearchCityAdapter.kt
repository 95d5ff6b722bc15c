/*
 * Binds City items into a list that shows each name, with the itemSelectButtomId view hidden only
 * on the first row.
 */
package com.dorranor.adapter.home

import android.view.View
import com.dorranor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.basecomponent.cityPicker.model.City

class  SearchCityAdapter(layoutResId:Int)  : BaseQuickAdapter<City, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(R.id.itemSelectCityId,item.name)
        // The else branch matters because holders are recycled. Without it, a holder first bound
        // at position 0 would keep the view hidden.
        if(holder.adapterPosition ==0){
            holder?.getView<View>(R.id.itemSelectButtomId)?.visibility=View.GONE
        }else{
            holder?.getView<View>(R.id.itemSelectButtomId)?.visibility=View.VISIBLE
        }
    }

}

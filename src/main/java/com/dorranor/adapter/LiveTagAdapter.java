/*
 * Binds each LiveTagData to one text view. It shows the item's value, or an empty string when that
 * value is null. It switches the background and text colour between a selected and an unselected
 * style according to the item's state.
 */
package com.dorranor.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.dorranor.R;
import com.dorranor.entity.live.LiveTagData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveTagAdapter extends BaseQuickAdapter<LiveTagData, BaseViewHolder> {
    public LiveTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveTagData item) {
        holder.setText(R.id.mTextTag, item.getValue() == null ? "" : item.getValue());
        //0 未选中  1 已选中
        if (item.getState() == 1) {
            // State 1 is the only selected value, so any other state, including an unexpected one,
            // gets the unselected style below.
            holder.setBackgroundResource(R.id.mTextTag, R.drawable.shape_live_tag_select_bg)
                    .setTextColor(R.id.mTextTag, ColorUtils.getColor(R.color.color2965AF));
        } else {
            holder.setBackgroundResource(R.id.mTextTag, R.drawable.shape_live_normal_tag)
                    .setTextColor(R.id.mTextTag, ColorUtils.getColor(R.color.color333333));
        }
    }
}

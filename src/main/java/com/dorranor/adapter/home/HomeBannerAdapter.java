/*
 * Feeds a banner carousel in which each page is a full-size ImageView created in onCreateHolder.
 * onBindView then fills that view by having Glide load the item's banner URL. A corner size set
 * through setImageCornerSize moves binding onto a centre-cropped, rounded-corner request. The
 * options for that request are built once and reused for every later page.
 */
package com.dorranor.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorranor.entity.home.ChannelData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<ChannelData, HomeBannerAdapter.BannerViewHolder> {

    /**
     * -1 means no rounding. Any other value, including 0, takes the rounded path in onBindView.
     */
    private int mImageCornerSize = -1;
    private Context mContext;

    // 主要起到缓存作用
    private RequestOptions mRequestOptions;

    public HomeBannerAdapter(Context context, List<ChannelData> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        mContext = context;
    }

    /**
     * 设置圆角大小
     * @param size 大小
     */
    public void setImageCornerSize(int size) {
        mImageCornerSize = size;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY scales the image to fill the page in both directions without keeping its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ChannelData data, int position, int size) {
        //使用 RoundedCorners 实现圆角
        if (mImageCornerSize != -1) {
            // The options are built on the first rounded bind and kept after that. A corner size
            // changed after that bind therefore does not reach later pages.
            if (mRequestOptions == null) {
                mRequestOptions= new RequestOptions().transform(new CenterCrop(), new RoundedCorners(mImageCornerSize));
            }
            // Glide is bound to the context passed to the constructor rather than the view's own,
            // so loads follow that context's lifecycle.
            Glide.with(mContext)
                    .load(data.getBannerUrl())
                    .apply(mRequestOptions)
                    .into(holder.imageView);
        } else {
            Glide.with(mContext)
                    .load(data.getBannerUrl())
                    .into(holder.imageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

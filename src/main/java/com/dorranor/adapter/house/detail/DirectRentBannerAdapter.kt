/*
 * Shows a banner of image URLs, one full-size ImageView per page. onBindView loads each URL with a
 * ConfigKeys suffix appended, center-cropped with rounded corners and a placeholder while loading.
 * The context and list given to the constructor are kept in fields and used for every bind.
 */
package com.dorranor.adapter.house.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.youth.banner.adapter.BannerAdapter

class DirectRentBannerAdapter(context: Context, datas: MutableList<String>) : BannerAdapter<String,RecyclerView.ViewHolder>(datas) {

    private var mContext: Context? = null
    private var mBannerDataList: MutableList<String> = mutableListOf()

    init {
        mContext = context
        mBannerDataList = datas
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent is force-unwrapped, so a null parent makes holder creation throw.
        val imageView = ImageView(parent!!.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER
        return ImageHolderView(imageView)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        mContext?.let { context ->
            (holder as DirectRentBannerAdapter.ImageHolderView).apply {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // bitmap. The 4dp radius is converted by screen density, e.g. about 12px at
                // density 3.
                Glide.with(context)
                    .load(data + ConfigKeys.OSS_IMG_M)
                    .apply(RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4F))))
                    .placeholder(R.mipmap.img_direct_rent_load)
                    .into(holder.imageView)
            }
        }
    }

    class ImageHolderView(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)
}

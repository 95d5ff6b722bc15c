/*
 * Drives the house-detail banner, whose pages are videos, VR covers or plain images, chosen by
 * each entry's bannerType. getItemViewType maps the type string to a view type, onCreateHolder
 * builds the matching holder, and onBindView fills it. Images and VR covers load through Glide.
 * The video page instead hosts a SwiperVideoBannerFragment added through the supplied
 * FragmentManager. Only one such fragment is created per adapter, so later video binds leave it as
 * it is.
 */
package com.dorranor.adapter.house.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.house.HouseBannerData
import com.dorranor.ui.houselist.detail.SwiperVideoBannerFragment
import com.youth.banner.adapter.BannerAdapter

/*
* 房屋轮播图
* */
class HouseBannerAdapter(context: Context, datas: MutableList<HouseBannerData>,fragmentManager: FragmentManager?) : BannerAdapter<HouseBannerData,RecyclerView.ViewHolder>(datas) {

    /**
     * These are the view-type codes returned by getItemViewType and matched in onCreateHolder. Any
     * value other than the video or VR code falls through to the image holder.
     */
    private val TYPE_VIDEO: Int = 1
    private val TYPE_VR: Int = 2
    private val TYPE_IMAGE: Int = 3

    private var mContext: Context? = null
    private var mSupportFragmentManager: FragmentManager? = null
    private var mBannerDataList: MutableList<HouseBannerData> = mutableListOf()
    /**
     * Created on the first bind of a video page and then kept. Once it is non-null, no further
     * fragment is added.
     */
    private var mVideoBannerFragment: SwiperVideoBannerFragment? = null

    init {
        mContext = context
        mBannerDataList = datas
        mSupportFragmentManager = fragmentManager
    }

    override fun getItemCount(): Int {
        // Counts exactly the entries of the list passed in, which is the same list the superclass
        // holds. Positions used in getItemViewType therefore stay inside it.
        return mBannerDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive: "video" gives TYPE_VIDEO, "vr" gives TYPE_VR, and
        // anything else, including "Video", gives TYPE_IMAGE.
        return when (mBannerDataList[position].bannerType) {
            "video" -> {
                TYPE_VIDEO
            }
            "vr" -> {
                TYPE_VR
            }
            else -> {
                TYPE_IMAGE
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        if (viewType == TYPE_VIDEO) { //视频
            // Inflating against the parent without attaching takes layout params from the parent,
            // while the RecyclerView adds the view itself.
            val mVideoBannerView: View = inflater.inflate(R.layout.adapter_item_video_banner_view, parent,false)
            holder = VideoHolderView(mVideoBannerView)
        } else if (viewType == TYPE_VR) { //VR
            val mVRBannerView: View = inflater.inflate(R.layout.fragment_swiper_vr_banner, parent,false)
            holder = VRHolderView(mVRBannerView)
        } else { //图片
            val imageView = ImageView(parent!!.context)
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER
            holder = ImageHolderView(imageView)
        }
        return holder
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: HouseBannerData?,
        position: Int,
        size: Int
    ) {
        data?.also {
            when (holder) {
                is VideoHolderView -> {
                    if (mVideoBannerFragment == null) {
                        // The fragment receives the entry from the first video page bound and is
                        // added into the R.id.mLayoutVideoBanner container. When the manager is
                        // null, no transaction runs.
                        mVideoBannerFragment = SwiperVideoBannerFragment(data)
                        mSupportFragmentManager?.beginTransaction()?.add(R.id.mLayoutVideoBanner, mVideoBannerFragment!!)?.show(mVideoBannerFragment!!)?.commit()
                    }
                }
                is VRHolderView -> {
                    holder.apply {
                        // mContext!! relies on the non-null constructor context, which init stores
                        // and nothing resets.
                        Glide.with(mContext!!)
                            .load(data.bannerUrl + ConfigKeys.OSS_IMG_M)
                            .into(mImgBannerVRCover)
                    }
                }
                else -> {
                    (holder as ImageHolderView).apply {
                        Glide.with(mContext!!)
                            .load(data.bannerUrl + ConfigKeys.OSS_IMG_M)
                            .into(imageView)
                    }
                }
            }
        }
    }

    class VideoHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mLayoutVideoBanner: FrameLayout = itemView.findViewById(R.id.mLayoutVideoBanner)
    }

    class VRHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mLayoutVRBanner: RelativeLayout = itemView.findViewById(R.id.mLayoutVRBanner)
        var mImgBannerVRCover: ImageView = itemView.findViewById(R.id.mImgBannerVRCover)
    }

    class ImageHolderView(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}

/*
 * Shows a full-screen, swipeable gallery of images. The start index and a list of image strings
 * are read from the intent extras. A ViewPager2 gets one page per string, and a "current/total"
 * label follows the selected page. Each page loads its image with Glide into a PhotoView and
 * switches between loading, error and image views. Tapping a photo or the close layout finishes
 * the activity.
 */
package com.dorranor.ui.houselist.detail

import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView

class PhotoPreviewActivity : BaseActivity() {

    /**
     * Zero-based index of the shown page; the label adds one, so index 2 of 5 photos reads "3/5".
     */
    private var mCurrentPosition = 0

    private var mPhotoList: List<String>? = null

    private var mCurrentTotalCount = 0

    override fun getContentId() = R.layout.activity_photo_preview

    override fun initView() {
        super.initView()
        immersionBar(R.color.black)
        intent?.let {
            it.extras?.let { bundle ->
                mCurrentPosition = bundle.getInt("position", 0)
                mPhotoList = bundle.getStringArrayList("photoList")
                // A missing bundle or list leaves the count at 0, so the label reads "1/0" over an
                // empty pager.
                mCurrentTotalCount = mPhotoList?.size ?: 0
            }
        }
        findViewById<TextView>(R.id.mTextPhotoPagination).text = "${mCurrentPosition + 1}/$mCurrentTotalCount"
        findViewById<ViewPager2>(R.id.mPhotoViewPage).adapter = PhotoPageAdapter().apply {
            setList(mPhotoList)
        }
        // Set after the adapter is attached, so the pager has items to move to.
        findViewById<ViewPager2>(R.id.mPhotoViewPage).currentItem = mCurrentPosition
    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.mLayoutClosePage).setOnClickListener {
            finish()
        }
        findViewById<ViewPager2>(R.id.mPhotoViewPage).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentPosition = position
                // Keeps the label in step with swipes, for example position 0 shows "1/N".
                findViewById<TextView>(R.id.mTextPhotoPagination).text = "${mCurrentPosition + 1}/$mCurrentTotalCount"
            }
        })
    }

    inner class PhotoPageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_photo_preview_photo) {

        override fun convert(holder: BaseViewHolder, item: String) {
           // Tapping the photo closes the viewer, the same as the close layout.
           val photoView = holder.getView<PhotoView>(R.id.mImagePhotoView).apply {
                setOnClickListener {
                    finish()
                }
            }
            Glide.with(context)
                .load(item)
                .into(object : ImageViewTarget<Drawable>(photoView){
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        // While loading, the spinner shows over the PhotoView and any earlier
                        // error layout is hidden.
                        holder.setGone(R.id.mImagePhotoView, false)
                            .setGone(R.id.mLoadingView, false)
                            .setGone(R.id.mLayoutLoadError, true)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // On failure, both the image and the spinner are hidden and only the error
                        // layout is shown.
                        holder.setGone(R.id.mImagePhotoView, true)
                            .setGone(R.id.mLoadingView, true)
                            .setGone(R.id.mLayoutLoadError, false)
                    }

                    // The drawable is applied directly in onResourceReady
                    override fun setResource(resource: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        // The empty setResource override puts nothing in the view, so the drawable
                        // is set here.
                        holder.getView<PhotoView>(R.id.mImagePhotoView).setImageDrawable(resource)
                        holder.setGone(R.id.mImagePhotoView, false)
                            .setGone(R.id.mLoadingView, true)
                            .setGone(R.id.mLayoutLoadError, true)
                    }
                })
        }

    }
}

/*
 * Shows one image category at a time as swipeable pages, with category tabs, a position/count
 * counter in the title and a link to a grid of all images. initView reads the title and the AllImg
 * list from the intent extras, labels each tab with its name and image count, and loads the first
 * category into ImagePageAdapter. mCurrentTabPosition, mCurrentImagePosition and
 * mCurrentImageCount are shared by the tab listener, the page callback and onActivityResult, and
 * each of these writes the counter into the title. The right-hand text opens ImageDetailActivity
 * with the same extras, and its result picks the category and page shown here.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.house.AllImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView

class ImagePreviewActivity : BaseActivity() {
    /**
     * Categories from the intent; a tab's index equals its list index, since this screen has no
     * all tab.
     */
    private var mImageDataList: ArrayList<AllImg>? = null
    private var mImagePageAdapter: ImagePageAdapter? = null
    /**
     * Kept to choose the label suffix and to pass on to ImageDetailActivity.
     */
    private var mTitle = ""
    private var mCurrentTabPosition = 0
    private var mCurrentImagePosition = 0 //当前图片下标
    private var mCurrentImageCount = 0 //当前图片数量

    override fun getContentId(): Int? {
        return R.layout.activity_image_preview
    }

    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbar)
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.black)
        intent?.apply {
            extras?.run {
                mTitle = getString("title", "")
                mImageDataList = getParcelableArrayList("imageData")
            }
        }
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.black)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this, R.mipmap.ic_back_white)
        findViewById<TextView>(R.id.mTextTitle).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<LinearLayout>(R.id.mLayoutRight).visibility = View.GONE
        findViewById<TextView>(R.id.mTextRight).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mTextRight).setTextColor(ContextCompat.getColor(this, R.color.white))
        mImagePageAdapter = ImagePageAdapter()
        findViewById<ViewPager2>(R.id.mImageViewPage).adapter = mImagePageAdapter

        // The suffix is added only when the title equals that one specific value; labels read
        // name, suffix, then the image count in parentheses.
        val sTemp = if (mTitle == "户型介绍") "居" else ""
        mImageDataList?.apply {
            findViewById<LabelsView>(R.id.mImageTypeLabel).setLabels(this) { _, _, itemData ->
                "${itemData.name}$sTemp(${itemData.imageList?.size})"
            }
            // mCurrentTabPosition is still 0 here, so the pager starts on the first category.
            this[mCurrentTabPosition].imageList?.apply {
                mCurrentImageCount = this.size
                mImagePageAdapter?.addData(this)
            }
        }
        findViewById<TextView>(R.id.mTextRight).text = "全部图片"
    }

    override fun initListener() {
        findViewById<LabelsView>(R.id.mImageTypeLabel).setOnLabelClickListener { _, _, position ->
            if (mCurrentTabPosition != position) {
                mCurrentTabPosition = position
                mImageDataList?.apply {
                    val itemData = this[position]
                    // A new category always starts on its first page, and the count comes from
                    // that category's list, 0 if it has none.
                    mCurrentImagePosition = 0
                    mCurrentImageCount = itemData.imageList?.size ?: 0
                    itemData.imageList?.apply {
                        // Clearing and notifying before addData makes the new category replace the
                        // old pages instead of being appended after them.
                        mImagePageAdapter?.data?.clear()
                        mImagePageAdapter?.notifyDataSetChanged()
                        mImagePageAdapter?.addData(this)
                    }
                }
                // Example: after switching to a category of 4 images the title reads 1/4.
                findViewById<TextView>(R.id.mTextTitle).text = "${mCurrentImagePosition + 1}/${mCurrentImageCount}"
            }
        }
        findViewById<TextView>(R.id.mTextRight).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", mTitle)
            bundle.putParcelableArrayList("imageData", mImageDataList)
            // Request code 100 is the value onActivityResult checks for.
            ActivityUtils.startActivityForResult(bundle, this, ImageDetailActivity::class.java, 100)
        }
        findViewById<ViewPager2>(R.id.mImageViewPage).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the counter in step with swipes; position is zero-based, hence the + 1.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentImagePosition = position
                findViewById<TextView>(R.id.mTextTitle).text = "${mCurrentImagePosition + 1}/${mCurrentImageCount}"
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // tabIndex from the grid is a plain category index, which matches this screen's tabs
        // directly because there is no leading all tab here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            data?.apply {
                val currentCategoryIndex = getIntExtra("tabIndex", 0)
                val currentImageIndex = getIntExtra("imageIndex", 0)
                findViewById<LabelsView>(R.id.mImageTypeLabel).setSelects(currentCategoryIndex)

                // Only the category whose index matches is reloaded; an index outside the list
                // leaves the pager and counter unchanged.
                mImageDataList?.forEachIndexed { index, itemData ->
                    if (index == currentCategoryIndex) {
                        mCurrentTabPosition = currentCategoryIndex
                        mCurrentImagePosition = currentImageIndex
                        mCurrentImageCount = itemData.imageList?.size ?: 0
                        itemData.imageList?.apply {
                            mImagePageAdapter?.data?.clear()
                            mImagePageAdapter?.notifyDataSetChanged()
                            mImagePageAdapter?.addData(this)
                            // Called after the new pages are added so the chosen index exists in
                            // the refilled list.
                            findViewById<ViewPager2>(R.id.mImageViewPage).setCurrentItem(currentImageIndex)
                            findViewById<TextView>(R.id.mTextTitle).text = "${mCurrentImagePosition + 1}/${mCurrentImageCount}"
                        }
                    }
                }
            }
        }
    }

    /**
     * One page per image URL; Glide is tied to this activity's lifecycle.
     */
    private inner class ImagePageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_image_preview_photo) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(this@ImagePreviewActivity)
                    .load(item)
                    .into(holder.getView<ImageView>(R.id.mImagePhotoView))
        }
    }
}

/*
 * Shows all images of a house listing grouped by category in a two-column grid, with tabs to
 * filter by category, and returns the tapped image's position to the activity that started it.
 * initView reads the title and the AllImg category list from the intent extras, builds the tab
 * labels and a flat list of title and image items, and gives that list to ImageListAdapter.
 * initListener only attaches the item click listener if initView has already created the adapter.
 * Tapping an image finishes with RESULT_OK and the extras tabIndex and imageIndex; tapping a tab
 * rebuilds the flat list for that tab.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.ConfigKeys
import com.dorranor.entity.house.AllImg
import com.dorranor.entity.house.ImageDetailItemBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView

class ImageDetailActivity : BaseActivity() {
    /**
     * Categories passed in by the caller; when the extra is missing this stays null and only the
     * all tab, with a count of 0, is shown.
     */
    private var mImageDataList: ArrayList<AllImg>? = null
    private var mImageListAdapter: ImageListAdapter? = null
    /**
     * Tab labels in display order; the all label is inserted at index 0 after the loop, so label n
     * refers to category n - 1.
     */
    private val mImageTabList = arrayListOf<String>()
    /**
     * Flat adapter input: for each category one title item followed by its images, rebuilt in
     * place on every tab change.
     */
    private var mAdapterDataList = arrayListOf<ImageDetailItemBean>()
    /**
     * Starts on the all tab; lets a repeated tap on the selected tab be ignored.
     */
    private var mCurrentTabPosition = 0

    override fun getContentId(): Int? = R.layout.activity_image_detail

    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        findViewById<LinearLayout>(R.id.mLayoutRight).visibility = View.GONE
        findViewById<TextView>(R.id.mTextRight).visibility = View.GONE
        // Fallback used when the title extra is absent or null.
        var title = "楼盘相册"
        intent?.apply {
            extras?.run {
                title = getString("title") ?: "楼盘相册"
                mImageDataList = getParcelableArrayList("imageData")
            }
        }
        findViewById<TextView>(R.id.mTextTitle).text = title
        var allImageCount = 0
        mImageDataList?.apply {
            forEachIndexed { index, itemData ->
                val imageCount = itemData.imageList?.size ?: 0
                allImageCount += imageCount
                val tabTitle= "${itemData.name}($imageCount)"
                mImageTabList.add(tabTitle)
                // Example: categories A with 3 images and B with 2 give the labels A(3) and B(2)
                // and seven items: title A, three images, title B, two images.
                mAdapterDataList.add(ImageDetailItemBean(0).apply {
                    imageTitle = tabTitle
                })
                itemData.imageList?.apply {
                    forEachIndexed { itemIndex, s ->
                        mAdapterDataList.add(ImageDetailItemBean(1).apply {
                            imageData = s
                            // imageIndex is the position inside the category and tabIndex the
                            // category's index in mImageDataList, not the tab position, so the
                            // caller can use both directly on its own list.
                            imageIndex = itemIndex
                            tabIndex = index
                        })
                    }
                }
            }
        }
        // The total is only known after the loop; with the example above the labels become the all
        // label with (5), then A(3), B(2).
        mImageTabList.add(0, "全部($allImageCount)")
        findViewById<LabelsView>(R.id.mImageTabLabel).setLabels(mImageTabList)

        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mImageRecyclerView).layoutManager = manager
        mImageListAdapter = ImageListAdapter()
        findViewById<RecyclerView>(R.id.mImageRecyclerView).adapter = mImageListAdapter
        mImageListAdapter?.addData(mAdapterDataList)
        // Looked up at layout time against the adapter's current list, so it stays correct after
        // tab changes replace the items.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Title items span the whole row
                val result = mImageListAdapter?.getItem(position)?.itemType == 0
                return if (result) 2 else 1
            }
        }
    }

    override fun initListener() {
        mImageListAdapter?.setOnItemClickListener { adapter, _, position ->
            val viewType = adapter.getItemViewType(position)
            // Only image items respond; title rows ignore taps.
            if (viewType == 1) {
                val itemData = adapter.getItem(position) as ImageDetailItemBean
                val intent = Intent().apply {
                    putExtra("tabIndex", itemData.tabIndex)
                    putExtra("imageIndex", itemData.imageIndex)
                }
                // ImagePreviewActivity reads these two extras for request code 100.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        findViewById<LabelsView>(R.id.mImageTabLabel).setOnLabelClickListener { _, _, position ->
            if (position != mCurrentTabPosition) {
                mCurrentTabPosition = position
                // Emptying the adapter's own list and redrawing first makes addData below append
                // to an empty list rather than after the previous tab's items.
                mImageListAdapter?.data?.clear()
                mImageListAdapter?.notifyDataSetChanged()
                mAdapterDataList.clear()
                // Built the same way as in initView, so tabIndex keeps the real category index
                // even when only one category is shown.
                mImageDataList?.forEachIndexed { index, itemData ->
                    val imageCount = itemData.imageList?.size ?: 0
                    val tabTitle= "${itemData.name}($imageCount)"
                    // Tab 0 shows every category, tab n shows category n - 1
                    if (position == 0 || position - 1 == index) {
                        mAdapterDataList.add(ImageDetailItemBean(0).apply {
                            imageTitle = tabTitle
                        })
                        itemData.imageList?.apply {
                            forEachIndexed { itemIndex, s ->
                                mAdapterDataList.add(ImageDetailItemBean(1).apply {
                                    imageData = s
                                    imageIndex = itemIndex
                                    tabIndex = index
                                })
                            }

                        }
                    }
                }
                mImageListAdapter?.addData(mAdapterDataList)
            }
        }
    }

    /**
     * Created with a null list, so items arrive only through addData.
     */
    private inner class ImageListAdapter : BaseMultiItemQuickAdapter<ImageDetailItemBean, BaseViewHolder>(null) {
        init {
            // Item type 0 is a section title, 1 an image
            addItemType(0, R.layout.adapter_item_image_detail_title)
            addItemType(1, R.layout.adapter_item_image_detail_content)
        }

        override fun convert(holder: BaseViewHolder, item: ImageDetailItemBean) {
            if (holder.itemViewType == 0) {
                holder.setText(R.id.mTextImageTitle, item.imageTitle)
            } else {
                // Appends ConfigKeys.OSS_IMG_RESIZE to the URL, crops to fill the cell, rounds
                // corners by 8 dp converted to pixels, and shows the default house image until
                // loading finishes.
                Glide.with(context)
                        .load("${item.imageData}${ConfigKeys.OSS_IMG_RESIZE}")
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f))).placeholder(R.mipmap.house_default_img))
                        .into(holder.getView<ImageView>(R.id.mImageContent))
            }
        }
    }
}

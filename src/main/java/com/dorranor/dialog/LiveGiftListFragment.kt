/*
 * Shows a four-column grid of gifts for a live session and reports which gift the user sends. The
 * "type" argument is read once in onCreate: 10 loads the gift list and any other value loads the
 * package list. The same value also picks how each cell's count text reads. Tapping a cell moves
 * the single highlighted selection. Tapping the present button, which is visible only in the
 * highlighted cell, calls the registered OnPresentedGiftListener with the type and that item,
 * throttled by time. Hosts can later reload the package list or restore the first-item selection
 * through updatePackageList and resetDefaultPosition.
 */
package com.dorranor.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.live.LiveGiftData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LiveApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LiveGiftListFragment : BaseFragment() {
    private var giftItemAdapter: GiftItemAdapter? = null
    /**
     * 10 selects the regular gift list; convert also uses this value to choose the count text
     * format.
     */
    private var presentedType = 10
    /**
     * Set once the adapter exists, so updatePackageList does nothing before the view is built.
     */
    private var isInitList = false
    /**
     * Adapter position of the highlighted cell; starts at the first item.
     */
    private var currSelectPosition = 0
    /**
     * Time in milliseconds of the last accepted present tap; starting at 0 lets the first tap
     * through.
     */
    private var lastTime: Long = 0
    private var presentedGiftListener: OnPresentedGiftListener? = null
    fun setOnPresentedGiftListener(listener: OnPresentedGiftListener) {
        presentedGiftListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 10 only when there are no arguments at all; a Bundle without a "type" key
        // returns 0, which selects the package list.
        presentedType = arguments?.getInt("type") ?: 10
    }

    interface OnPresentedGiftListener {
        fun onPresentedGift(type: Int, giftData: LiveGiftData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_gift_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.gift_recyclerView).layoutManager =
            GridLayoutManager(context, 4)
        giftItemAdapter = GiftItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.gift_recyclerView).adapter = giftItemAdapter
        // Registers the present button so that its taps go to the child click listener below.
        giftItemAdapter?.addChildClickViewIds(R.id.mTextGiftPresented)
        giftItemAdapter?.setOnItemClickListener { _, _, position: Int ->
            if (position != currSelectPosition) {
                currSelectPosition = position
                // Redraws every cell so the old highlight is cleared and the new one is drawn,
                // because convert decides the highlight by comparing positions.
                giftItemAdapter?.notifyDataSetChanged()
            }
        }
        // Throttle presenting so repeated taps within 800 ms are ignored
        giftItemAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, _, position: Int ->
            val currTime = System.currentTimeMillis()
            if (currTime - lastTime > 800) {
                lastTime = currTime
                val giftData = adapter.getItem(position) as LiveGiftData
                presentedGiftListener?.onPresentedGift(presentedType, giftData)
            }
        }
        isInitList = true
        // The first load happens only here, after the adapter is attached.
        if (presentedType == 10) {
            getGiftList()
        } else {
            getPackageList()
        }
    }

    /**
     * true hides the grid and shows the empty layout; false does the opposite.
     */
    private fun isShowEmptyView(isShow: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.gift_recyclerView).visibility =
            if (isShow) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.mLayoutEmptyPackage).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    private fun getGiftList() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).getGiftList(),
            { list: List<LiveGiftData>? ->
                giftItemAdapter?.data?.clear()
                if (list != null) {
                    isShowEmptyView(list.isEmpty())
                    giftItemAdapter?.addData(list)
                }
            })
    }

    private fun getPackageList() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).getPackageList(),
            { list: List<LiveGiftData>? ->
                giftItemAdapter?.setList(null)
                if (list != null) {
                    isShowEmptyView(list.isEmpty())
                    giftItemAdapter?.addData(list)
                }
            })
    }

    fun updatePackageList() {
        // Ignored until onViewCreated has run, because the request needs the adapter.
        if (isInitList) {
            getPackageList()
        }
    }

    fun resetDefaultPosition() {
        currSelectPosition = 0
        // Full redraw so the cell at position 0 regains the highlight.
        giftItemAdapter?.notifyDataSetChanged()
    }

    private inner class GiftItemAdapter :
        BaseQuickAdapter<LiveGiftData, BaseViewHolder>(R.layout.adapter_item_gift) {
        override fun convert(baseViewHolder: BaseViewHolder, item: LiveGiftData) {
            val iconView = baseViewHolder.getView<ImageView>(R.id.mImageGiftIcon)
            Glide.with(context).load(item.goodsUrl).into(iconView)
            if (currSelectPosition == baseViewHolder.bindingAdapterPosition) {
                baseViewHolder.setBackgroundResource(
                    R.id.mLayoutGiftWrap,
                    R.drawable.shape_live_gift_wrap
                ).setGone(R.id.mLayoutGiftInfo, true).setGone(R.id.mTextGiftPresented, false)
                    .setGone(R.id.mTextGiftCount, false)
                val view = baseViewHolder.itemView
                // Runs on every bind of the selected cell, so each full redraw replays the bump.
                startEnlargeHeart(view)
            } else {
                baseViewHolder.setBackgroundResource(R.id.mLayoutGiftWrap, 0)
                    .setGone(R.id.mLayoutGiftInfo, false).setGone(R.id.mTextGiftPresented, true)
                    .setGone(R.id.mTextGiftCount, true)
            }
            // For type 10 the text is goodsConsume followed by 个赞, e.g. 5 gives "5个赞"; otherwise
            // it is the held amount, e.g. nowCount 3 gives "x3". The same text fills both the info
            // label and the count label.
            val count = if (presentedType == 10) {
                "${item.goodsConsume}个赞"
            } else {
                "x${item.nowCount}"
            }
            baseViewHolder.setText(R.id.mTextGiftName, item.goodsName)
                .setText(R.id.mTextGiftNum, count).setText(R.id.mTextGiftCount, count)
        }

        private fun startEnlargeHeart(view: View) {
            // Two-stage bump: the cell grows to 105% over 100 ms with acceleration, then shrinks
            // back to 100% over 100 ms with deceleration.
            val animSmall = view.animate()
            animSmall.scaleX(1.05f).scaleY(1.05f).setInterpolator(AccelerateInterpolator())
                .setDuration(100).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The animator keeps its listener for later animations, so clearing it
                        // here stops the shrink stage from firing onAnimationEnd and restarting
                        // the cycle.
                        animSmall.setListener(null).scaleX(1.0f).scaleY(1.0f)
                            .setInterpolator(DecelerateInterpolator()).setDuration(100)
                            .start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
        }
    }
}

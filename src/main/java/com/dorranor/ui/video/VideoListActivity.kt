/*
 * Shows a list of videos or drafts hosted in an IndividualVideosFragment, picking the toolbar
 * title and whether pull-to-refresh is on from an int list-type extra. The view model's LiveData
 * pushes new drafts, deleted item ids and deleted local items into the fragment, and its selection
 * state flips the right-hand title and slides a bottom bar in or out. The bar is inflated the
 * first time selection state is emitted and reused after that. The fragment reports selection
 * changes back through setDeleteView, which updates the bar and passes them on to
 * onSelectedItemChangedListener.
 */
package com.dorranor.ui.video

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentContainerView
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.ui.user.IndividualVideosFragment
import com.dorranor.vm.UserViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 视频列表
 */
class VideoListActivity : BaseToolbarActivity<UserViewModel>() {

    /**
     * Values for the list-type extra read under INTENT_KEY_LIST_TYPE; in this activity only
     * LIST_TYPE_DRAFT_BOX turns off refresh and sets the right-hand title.
     */
    companion object {
        const val LIST_TYPE_MY_VIDEOS = 0

        const val LIST_TYPE_OTHERS_VIDEOS = 1

        const val LIST_TYPE_MY_PRAISED_VIDEOS = 2

        const val LIST_TYPE_DRAFT_BOX = 3

        const val INTENT_KEY_LIST_TYPE = "listType"

        const val INTENT_KEY_DELETED_DRAFT_COUNT = "deletedDraftCount"

        const val RESULT_CODE_DELETE_DRAFT = 3
    }

    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_video_list)
        // A missing extra reads as -1, which is not the draft box, so refresh stays enabled.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).isEnabled =
            intent.getIntExtra(INTENT_KEY_LIST_TYPE, -1) != LIST_TYPE_DRAFT_BOX
        // The classic header is attached only when refresh is enabled, so the draft box never gets
        // one.
        if (findViewById<SmartRefreshLayout>(R.id.refresh_layout).isEnabled) {
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(
                ClassicsHeader(
                    this
                )
            )
        }
    }

    override fun getCenterTitle(): String {
        // With no extras at all the title is empty; a missing list-type key gives -1 and falls
        // through to the videoFlag branch.
        return when (val listType = intent.extras?.getInt(INTENT_KEY_LIST_TYPE, -1) ?: return "") {
            LIST_TYPE_MY_VIDEOS -> resources.getString(R.string.my_videos)
            LIST_TYPE_OTHERS_VIDEOS -> resources.getString(R.string.others_videos)
            LIST_TYPE_MY_PRAISED_VIDEOS -> resources.getString(R.string.my_praised_videos)
            LIST_TYPE_DRAFT_BOX -> {
                // Choosing the title also sets the right-hand title to the select text, so the
                // draft box starts in non-selecting mode.
                findViewById<AppCompatTextView>(R.id.tv_right_title).text =
                    resources.getString(R.string.select)

                resources.getString(R.string.draft_box)
            }
            else -> {
                // videoFlag may arrive as a String or an Int. A String is parsed with toInt, which
                // throws on non-numeric text. If the key is absent, getInt returns 0, so the title
                // is my videos. Example: "4" gives the praised-videos title, and 2 gives an empty
                // title.
                intent.extras?.let { extras ->
                    val videoFlag = extras.getString("videoFlag")?.toInt() ?: extras.getInt("videoFlag")

                    when (videoFlag) {
                        0 -> resources.getString(R.string.my_videos)
                        1 -> resources.getString(R.string.others_videos)
                        4 -> resources.getString(R.string.my_praised_videos)
                        else -> ""
                    }
                } ?: ""
            }
        }
    }

    override fun observe(viewModel: UserViewModel) {
        super.observe(viewModel)
        with(viewModel) {
            // Each observer looks up the fragment again on every emission rather than holding a
            // reference to it.
            videoDrafts.observe(this@VideoListActivity) { drafts ->
                runOnUiThread {
                    findViewById<FragmentContainerView>(R.id.fragment_container_view).getFragment<IndividualVideosFragment>()
                        .apply { setNewDraftVideos(drafts) }
                }
            }
            selectState.observe(this@VideoListActivity) { selecting ->
                runOnUiThread {
                    // A null selection value counts as not selecting, so the title shows select
                    // and the bar hides.
                    findViewById<AppCompatTextView>(R.id.tv_right_title).text =
                        resources.getString(if (selecting == true) R.string.cancel else R.string.select)
                    showBottomSelectBar(selecting == true)
                    findViewById<FragmentContainerView>(R.id.fragment_container_view).getFragment<IndividualVideosFragment>()
                        .setViewInSelect(selecting == true)
                }
            }
            // Null emissions are ignored; only non-null id lists reach the fragment.
            deletedHttpItemIds.observe(this@VideoListActivity) { deletedItemIds ->
                runOnUiThread {
                    findViewById<FragmentContainerView>(R.id.fragment_container_view).getFragment<IndividualVideosFragment>()
                        .apply { deletedItemIds?.let { removeHttpItems(it) } }
                }
            }
            deletedLocalItems.observe(this@VideoListActivity) { deletedItems ->
                runOnUiThread {
                    findViewById<FragmentContainerView>(R.id.fragment_container_view).getFragment<IndividualVideosFragment>()
                        .apply { deletedItems?.let { removeLocalItems(it) } }
                }
            }
        }
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(listener)
    }

    /**
     * The fragment and the select-all handler call this on every selection change. The checkbox is
     * only written when its state differs from isAllSelected. findViewById returns null until the
     * bar is inflated, so before that only the listener is invoked.
     */
    fun setDeleteView(
        selectedItemCount: Int,
        isAllSelected: Boolean,
        selectedHttpItems: MutableList<HttpVideoDraft>,
        selectedLocalItems: MutableList<LocalVideoDraft>,
        isAdd: Boolean,
    ) {
        if (!isAllSelected) findViewById<AppCompatCheckBox>(R.id.cb_select_all)?.let {
            if (it.isChecked) findViewById<AppCompatCheckBox>(R.id.cb_select_all).isChecked = false
        }
        if (isAllSelected) findViewById<AppCompatCheckBox>(R.id.cb_select_all)?.let {
            if (!it.isChecked) findViewById<AppCompatCheckBox>(R.id.cb_select_all).isChecked = true
        }
        // The delete button turns to the highlight colour when at least one item is selected and
        // to gray otherwise; its label shows the count, e.g. 2 selected gives the delete_num
        // string formatted with 2.
        findViewById<AppCompatButton>(R.id.btn_delete)?.let { btn ->
            (btn.background as GradientDrawable).setColor(
                ResourcesCompat.getColor(btn.resources,
                    if (selectedItemCount > 0) R.color.colorFE3666 else R.color.gray_cc, null)
            )
            btn.text = btn.resources.getString(R.string.delete_num, selectedItemCount)
        }
        // isAdd tells the listener whether the selection grew or shrank; for select-all it equals
        // the checkbox state.
        onSelectedItemChangedListener?.invoke(selectedHttpItems, selectedLocalItems, isAdd)
    }

    var onSelectedItemChangedListener: ((httpDeletedItems: MutableList<HttpVideoDraft>, localDeletedItems: MutableList<LocalVideoDraft>, isAdd: Boolean) -> Unit)? =
        null

    /**
     * Read only when the bar is first inflated; a value assigned afterwards never reaches the
     * delete button.
     */
    var onDeleteClickListener: View.OnClickListener? = null

    private fun showBottomSelectBar(isShow: Boolean) {
        // The bar is found by id; if it already exists it is reused and its view animation is
        // cleared before the new one starts.
        var bottomBarView: View? = findViewById<ConstraintLayout>(R.id.cl_select_bar)
        bottomBarView?.let {
            it.clearAnimation()
        } ?: run {
            val inflatedView = View.inflate(this@VideoListActivity, R.layout.layout_bottom_select_bar, null)
            val cbSelectAll: AppCompatCheckBox = inflatedView.findViewById(R.id.cb_select_all)
            // The checkbox itself is disabled, so taps reach only the surrounding row, which
            // toggles it by hand below.
            cbSelectAll.isEnabled = false
            inflatedView.findViewById<LinearLayoutCompat>(R.id.ll_select_all).setOnClickListener {
                //全选
                cbSelectAll.apply { isChecked = !isChecked }
                // The fragment selects or clears every item, then calls back. When the box is
                // unchecked, the count passed on is forced to 0, so the delete button goes gray
                // whatever count the fragment reports.
                findViewById<FragmentContainerView>(R.id.fragment_container_view).getFragment<IndividualVideosFragment>()
                    .selectAllItems(cbSelectAll.isChecked) { selectedItemCount, selectedHttpItems, selectedLocalItems ->
                        setDeleteView(
                            if (cbSelectAll.isChecked) selectedItemCount else 0,
                            cbSelectAll.isChecked,
                            selectedHttpItems.toMutableList(),
                            selectedLocalItems.toMutableList(),
                            cbSelectAll.isChecked
                        )
                    }
            }
            inflatedView.findViewById<AppCompatButton>(R.id.btn_delete).setOnClickListener(onDeleteClickListener)
            bottomBarView = inflatedView
            // The bar is added full width at the bottom of the activity, with its height taken
            // from the dp_120 dimension.
            addView(inflatedView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.dp_120)).apply {
                gravity = Gravity.BOTTOM
            })
        }
        bottomBarView?.run {
            // translationY animates from its current value to 0 to show the bar, or to the bar's
            // height to push it below the bottom edge; e.g. a 300px-tall bar hides at translationY
            // 300.
            ObjectAnimator.ofFloat(this, "translationY", translationY, if (isShow) 0F else height.toFloat()).apply {
                // Only the show animation gets a listener. At its start it clears select-all and
                // resets the delete button to the plain label and gray, so each selection session
                // starts empty.
                if (isShow) addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        runOnUiThread {
                            this@VideoListActivity.findViewById<AppCompatCheckBox>(R.id.cb_select_all).isChecked = false
                            this@VideoListActivity.findViewById<AppCompatButton>(R.id.btn_delete).apply {
                                text = this.resources.getString(R.string.delete)
                                (background as GradientDrawable).setColor(
                                    ResourcesCompat.getColor(this.resources, R.color.gray_cc, null)
                                )
                            }
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                // Show and hide both take 300 ms.
                duration = 300
            }.start()
        }
    }
}

/** fragment 1.4's FragmentContainerView.getFragment(), for the fragment 1.3.6 that the build uses. */
@Suppress("UNCHECKED_CAST")
private fun <F : androidx.fragment.app.Fragment> FragmentContainerView.getFragment(): F =
    (context as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(id) as F

/*
 * Runs a video player screen whose player lives in a fragment container under a toolbar. Before
 * the superclass resumes, onResume picks an analytics page name from the intent extras and passes
 * the previous page name along through a shared MainApplication field. When a videoUrl extra is
 * present, the toolbar's right title is styled as a "next step" button that opens UGCKit's publish
 * page with the cover path, task id and video URL. The toolbar back button and the system back
 * button both set RESULT_CODE_FINISH_THIS, and finish may replace that result with the new follow
 * state.
 */
package com.dorranor.ui.user

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.utils.DataStoreUtil
import com.dorranor.vm.VideoViewModel
import com.tencent.qcloud.ugckit.UGCKit

class VideoPlayerActivity : BaseToolbarActivity<VideoViewModel>() {

    override fun onResume() {
        // Branch order matters: a videoUrl extra skips tracking even when the other keys exist.
        // Otherwise isSingleVideo "1", an isShowComment key or a video key marks a detail page,
        // and anything else is the list page.
        when {
            intent.getStringExtra(INTENT_KEY_VIDEO_URL) != null -> {
                // 不埋点
            }
            ((intent?.extras?.getString("isSingleVideo", "0") ?: "0") == "1")
                    || intent?.extras?.containsKey("isShowComment") ?: false
                    || intent?.extras?.containsKey("video") ?: false -> {
                // VideoDetailPage
                setBuriedpointPageName("VideoDetailPage")
                setPrevPageName(MainApplication.buriedpointPrevPageName)
                // Overwrites the shared name so the next screen reports this page as its
                // predecessor.
                MainApplication.buriedpointPrevPageName = "VideoDetailPage"
            }
            else -> {
                // VideoDetailListPage
                setBuriedpointPageName("VideoDetailListPage")
                setPrevPageName(MainApplication.buriedpointPrevPageName)
                MainApplication.buriedpointPrevPageName = "VideoDetailListPage"
            }
        }
        // Runs after the page names are chosen so the superclass resumes with them already set.
        super.onResume()
    }

    companion object {
        const val INTENT_KEY_VIDEO_URL = "videoUrl"
        const val INTENT_KEY_TASK_ID = "taskId"
        const val RESULT_CODE_FINISH_THIS = 5
    }

    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_video_player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Raises the toolbar above its sibling views in the content layout so the player does not
        // cover it.
        findViewById<Toolbar>(R.id.tool_bar).bringToFront()
        findViewById<AppCompatTextView>(R.id.tv_right_title).run {
            // The button styling runs only in the videoUrl branch, and the if expression's last
            // value, VISIBLE or GONE, becomes the visibility.
            visibility = if (intent.getStringExtra(INTENT_KEY_VIDEO_URL) != null) {
                text = resources.getString(R.string.next_step)
                (layoutParams as Toolbar.LayoutParams).run {
                    width = resources.getDimensionPixelSize(R.dimen.dp_120)
                    height = resources.getDimensionPixelSize(R.dimen.dp_56)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.dp_32)
                    // Reassigning the mutated params applies the new size and right margin to the
                    // view.
                    setLayoutParams(this)
                }
                background = ResourcesCompat.getDrawable(resources, R.drawable.bg_next_textview, null)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_24))
                setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun isDarkStatusBarFont(): Boolean {
        return false
    }

    override fun getNavigationIconRes(): Int {
        return R.mipmap.ic_back_white
    }

    override fun getNavigationBarColor(): Int {
        return R.color.black
    }

    override fun observe(viewModel: VideoViewModel) {
        super.observe(viewModel)
        with(viewModel) {
            // Each singleVideoUrl value goes to the fragment as a one-item list, and the cast
            // throws if the container holds another fragment type.
            singleVideoUrl.observe(this@VideoPlayerActivity) {
                (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VideoPlayerFragment).setDataByVideoUrl(listOf(it))
            }
        }
    }

    override fun setOnRightTitleClickListener(listener: View.OnClickListener?) {
        // The passed listener is not used, so a click always opens the publish page. The map gets
        // only the keys whose extras exist in the intent.
        findViewById<AppCompatTextView>(R.id.tv_right_title).setOnClickListener {
            UGCKit.getInstance().goToPublishPage(
                hashMapOf<String, String>().apply {
                    intent.getStringExtra("coverpath")?.run {
                        put("coverpath", this)
                    }
                    intent.getStringExtra(INTENT_KEY_TASK_ID)?.run {
                        put(INTENT_KEY_TASK_ID, this)
                    }
                    intent.getStringExtra(INTENT_KEY_VIDEO_URL)?.run {
                        put(INTENT_KEY_VIDEO_URL, this)
                    }
                }
            )
        }
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            // Both back paths set this result code before finishing, so the caller gets the same
            // code either way.
            setResult(RESULT_CODE_FINISH_THIS)
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CODE_FINISH_THIS)
        super.onBackPressed()
    }

    /**
     * 上传者不是自己且关注状态有变化时，把新的关注状态返回上一页面
     */
    override fun finish() {
        intent.apply {
            // This applies only when the userId extra is missing or differs from the signed-in
            // customer id, and the starting follow state was passed in.
            if (getStringExtra("userId").let { it == null || it != DataStoreUtil.userInfo?.customerId }
                && hasExtra("isFocusedAtBeginning")
            ) {
                getBooleanExtra("isFocusedAtBeginning", false).run {
                    // A missing uploaderId is looked up as "". For example, if the page started
                    // followed (true) and the manager now reports false, the result carries
                    // isFocused = false.
                    if (this != VideoStatusManager.instance.getAttentionStateByUserId(getStringExtra("uploaderId") ?: "")) {
                        setResult(RESULT_CODE_FINISH_THIS, Intent().apply {
                            putExtra("isFocused", !this@run)
                        })
                    }
                }
            }
        }
        // The result must be set before this call so it reaches the caller.
        super.finish()
    }

    override fun enableDoubleClick(event: MotionEvent?): Boolean {
        // Double clicks are always enabled on this screen.
        return true
    }
}

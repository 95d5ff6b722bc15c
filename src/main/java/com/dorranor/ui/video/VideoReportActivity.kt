/*
 * Runs a two-stage report screen for a video or a comment. Stage 0 lists report causes; stage 1
 * shows a submit form for the chosen cause, with a description box and an evidence photo. The
 * activity draws its views from VideoViewModel LiveData (reportCauses, reportStage,
 * selectedEvidencePhoto, reportCommentId), and back navigation steps from stage 1 to stage 0
 * instead of closing. The public setOn... methods only attach callbacks to views. Those that reach
 * the cause adapter depend on initContentView having installed it.
 */
package com.dorranor.ui.video

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.adapter.video.BaseReportCauseAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.entity.live.ReportCause
import com.dorranor.vm.VideoViewModel
import com.makeramen.roundedimageview.RoundedImageView

class VideoReportActivity : BaseToolbarActivity<VideoViewModel>() {

    companion object {

        const val INTENT_KEY_VIDEO_ID = "short_video_id"

        const val INTENT_KEY_COMMENT_ID = "comment_id"

        const val INTENT_KEY_COMMENT_USER_ID = "CommentUserId"

        const val INTENT_KEY_COMMENT_CONTENT = "CommentContent"

    }

    override fun getCenterTitle(): String = resources.getString(R.string.video_report)


    /**
     * Every later lookup casts rv_report_options.adapter to BaseReportCauseAdapter, so the adapter
     * must be set here before the observers or listener setters run.
     */
    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_video_report)

        val rvReportOptions = findViewById<RecyclerView>(R.id.rv_report_options)
        rvReportOptions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvReportOptions.adapter = BaseReportCauseAdapter()
    }

    /**
     * The passed listener is ignored and this handler is installed instead. In stage 1 it posts 0
     * to return to the cause list. Any other stage, including a null value, closes the screen.
     */
    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        toolBar.setNavigationOnClickListener {
            val model = viewModel as VideoViewModel
            // Stage 1 is the submit page; going back returns to the cause list
            model.reportStage.value.let {
                if (it != 1) finish() else
                    model.reportStage.postValue(0)
            }
        }
    }

    /**
     * Uses the same stage rule as the toolbar arrow and does not call super, so stage 1 never
     * finishes on back.
     */
    override fun onBackPressed() {
        val model = viewModel as VideoViewModel
        model.reportStage.value.let {
            if (it != 1) finish() else
                model.reportStage.postValue(0)
        }
    }

    override fun initViewListener(viewModel: VideoViewModel) {
        super.initViewListener(viewModel)
        // Tapping the layout background dismisses the keyboard opened by the description field.
        val clContainer = findViewById<ConstraintLayout>(R.id.container)
        clContainer.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun observe(viewModel: VideoViewModel) {
        super.observe(viewModel)

        // Replaces the adapter's whole item list with each new list emitted.
        viewModel.reportCauses.observe(this) { reportCauses ->
            runOnUiThread {
                val rvReportOptions = findViewById<RecyclerView>(R.id.rv_report_options)
                val causeAdapter = rvReportOptions.adapter as BaseReportCauseAdapter
                causeAdapter.setList(reportCauses)
            }
        }

        // Only 0 shows the cause list. Any other value shows the submit form and relabels the
        // button from next step to confirm.
        viewModel.reportStage.observe(this) { stage ->
            if (stage == 0) {

                findViewById<RecyclerView>(R.id.rv_report_options).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_submit).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btn_next).text = resources.getString(R.string.next_step)

            } else {

                findViewById<RecyclerView>(R.id.rv_report_options).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_submit).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btn_next).text = resources.getString(R.string.confirm)

                val causeAdapter = findViewById<RecyclerView>(R.id.rv_report_options).adapter as BaseReportCauseAdapter
                // With no selected position, the form is shown with whatever it displayed before.
                causeAdapter.selectedCauseItemPosition?.let {
                    val reportCause = causeAdapter.getItem(it)
                    findViewById<AppCompatTextView>(R.id.tv_final_report_cause).text = reportCause.cause
                    // The cause description line is hidden when remark is null or empty.
                    findViewById<AppCompatTextView>(R.id.tv_final_cause_des).let { causeDes ->
                        if (TextUtils.isEmpty(reportCause.remark)) {
                            causeDes.visibility = View.GONE
                        } else {
                            causeDes.text = reportCause.remark
                            causeDes.visibility = View.VISIBLE
                        }

                    }
                    // The description and photo views are reset each time stage 1 is entered. The
                    // view-model's selectedEvidencePhoto is not changed here.
                    findViewById<AppCompatEditText>(R.id.et_report_des).setText("")
                    findViewById<RoundedImageView>(R.id.iv_photo_evidence).setImageResource(R.drawable.example_pick_photo)
                    findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.GONE
                }

            }
        }

        // A non-null uri is loaded into the evidence view and the delete icon appears. Null
        // restores the placeholder image and hides the icon.
        viewModel.selectedEvidencePhoto.observe(this) { uri ->
            if (uri != null) {
                Glide.with(this)
                        .load(uri)
                        .into(findViewById<RoundedImageView>(R.id.iv_photo_evidence))

                findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.VISIBLE
            } else {
                findViewById<RoundedImageView>(R.id.iv_photo_evidence).setImageResource(R.drawable.example_pick_photo)
                findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.GONE
            }
        }

        // Any emission switches the screen to comment-report mode. The emitted value is unused;
        // only the title, the adapter flag and the button background change.
        viewModel.reportCommentId.observe(this) {
            setCenterTitleName("举报")
            val causeAdapter = findViewById<RecyclerView>(R.id.rv_report_options).adapter as BaseReportCauseAdapter
            causeAdapter.isCommentReport = true
            findViewById<AppCompatButton>(R.id.btn_next).setBackgroundResource(R.drawable.shape_color_2866af_corners_16dp)

        }

    }

    /**
     * A tap stores the position in the adapter, which stage 1 later reads. It also enables the
     * next button at full alpha, then hands the tapped cause to the caller.
     */
    fun setOnCauseItemClickListener(onCheckedItemChangedListener: (reportCause: ReportCause) -> Unit) {
        val rvReportOptions = findViewById<RecyclerView>(R.id.rv_report_options)
        val causeAdapter = rvReportOptions.adapter as BaseReportCauseAdapter
        causeAdapter.setOnItemClickListener { adapter, _, position ->
            adapter as BaseReportCauseAdapter
            adapter.selectedCauseItemPosition = position
            findViewById<AppCompatButton>(R.id.btn_next).apply {
                isEnabled = true
                alpha = 1f
            }
            onCheckedItemChangedListener(adapter.getItem(position))
        }
    }

    fun setOnReportDesTextWatcher(callback: (content: String) -> Unit) {
        findViewById<AppCompatEditText>(R.id.et_report_des).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Builds the counter as "<length>/100" and colours only the length digits. For
            // example, 7 chars gives "7/100" with "7" in blue, and 12 chars colours "12". Empty
            // text gives "0/100" with "0" in grey. The span end is the digit count of the length.
            override fun afterTextChanged(s: Editable?) {
                val textLen = findViewById<AppCompatTextView>(R.id.tv_input_count)
                textLen.text = SpannableStringBuilder("${s?.length}/100").apply {
                    setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, if (s != null && s.isNotEmpty()) R.color.blue_28 else R.color.gray_99, null)), 0, s?.length.toString().length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                // The caller receives the full current text after each edit.
                callback(s.toString())
            }
        })
    }

    /**
     * This one button serves as both next step and confirm, so the listener must check the current
     * stage.
     */
    fun setOnNextStepClickListener(listener: View.OnClickListener) {
        findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener(listener)
    }

    /**
     * Attaches the caller's handler to the reselect text in the submit form.
     */
    fun setOnReselectClickListener(listener: View.OnClickListener) {
        findViewById<AppCompatTextView>(R.id.tv_reselect).setOnClickListener(listener)
    }

    /**
     * The evidence image doubles as the pick button, whether it shows the placeholder or a loaded
     * photo.
     */
    fun setOnPickButtonClickListener(listener: View.OnClickListener) {
        findViewById<RoundedImageView>(R.id.iv_photo_evidence).setOnClickListener(listener)
    }

    /**
     * The delete icon is only visible while a photo is loaded, per the selectedEvidencePhoto
     * observer.
     */
    fun setOnDeletePhotoListener(listener: View.OnClickListener) {
        findViewById<AppCompatImageView>(R.id.iv_delete).setOnClickListener(listener)
    }

}

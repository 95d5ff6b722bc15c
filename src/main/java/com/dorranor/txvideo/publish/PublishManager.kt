/*
 * Coordinates publishing a short video and shows its progress in a floating window. doPublish
 * works on the first PublishInstance: a republish sends the stored ids straight to a WorkManager
 * job, while a new publish first generates the edited video, fetches an upload signature, uploads
 * the file, and then passes the returned video id and cover URL to that job. The instance list
 * holds at most two entries: the first is the active one, and a trailing WAITING entry is queued
 * behind it. The progress bar covers generation from 0 to 50 and upload from 50 to 100. A
 * completed job ends in onProcessEnd and a cancelled run in interruptPublish, and both call clear
 * to release the SDK objects and drop the first instance.
 */
package com.dorranor.txvideo.publish

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.RNActivity
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.task.publish.PublishInfoWorker
import com.dorranor.txvideo.shortvideo.util.DraftUtil
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.RoundProgressView
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.AppHelper
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.tencent.qcloud.ugckit.UGCKit
import com.tencent.qcloud.ugckit.module.VideoGenerateKit
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef
import com.tencent.qcloud.ugckit.utils.CoverUtil
import com.tencent.qcloud.ugckit.utils.LogReport
import com.tencent.qcloud.ugckit.utils.TCUserMgr
import com.tencent.qcloud.xiaoshipin.videochoose.TCVideoPickerActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoCutActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerActivity
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordActivity
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PublishManager {
	/**
	 * Kept as fields so interruptPublish can stop or cancel the running step and clear can release
	 * them; each is reset to null in clear.
	 */
	private var ugcPublish: TXUGCPublish? = null
	private var videoEditor: VideoEditerSDK? = null
	private var videoGenerator: VideoGenerateKit? = null
	private val app: Application by lazy {
		Utils.getApp()
	}
	/**
	 * Used only for the signature request; it has no lifecycle owner, so a launched request keeps
	 * running after screens close.
	 */
	private val mScope = CoroutineScope(Job())
	/**
	 * Index 0 is the instance being or about to be processed; the last entry may be a queued
	 * WAITING one.
	 */
	private val opInstanceList = ArrayList<PublishInstance>()
	/**
	 * Set in the window's initView and nulled in clear; while it is null, progress and visibility
	 * updates do nothing.
	 */
	var globalFloatingView: View? = null

	/**
	 * With a single WAITING entry the last is also the first, so that same instance is the one
	 * doPublish later picks up.
	 */
	fun getWaitingInstance() =
		if (opInstanceList.isEmpty() || opInstanceList.last().state != PublishState.WAITING) {
			null
		} else {
			opInstanceList.last()
		}

	fun popWaitingInstance() {
		if (opInstanceList.isNotEmpty() && opInstanceList.last().state == PublishState.WAITING) {
			opInstanceList.removeLast()
		}
	}

	/**
	 * Further additions are silently dropped: with one running and one waiting instance, a third
	 * is ignored.
	 */
	fun addInstance(instance: PublishInstance) {
		if (opInstanceList.size < 2) {
			opInstanceList.add(instance)
		}
	}

	/**
	 * If the first instance is still WAITING, UserInfoActivity is opened with CLEAR_TOP, which
	 * finishes the activities above an existing copy of it. Otherwise the top RN screen and each
	 * editor, cutter, picker and recorder activity are finished.
	 */
	fun closePublishPages() {
		if (opInstanceList.isNotEmpty() && opInstanceList[0].state == PublishState.WAITING) {
			val activity = ActivityUtils.getTopActivity()
			val intent = Intent(activity, UserInfoActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			val bundle = Bundle()
			intent.putExtra("userId", DataStoreUtil.userId)
			intent.putExtras(bundle)
			activity.startActivity(intent)
		} else {
			val currentActivity = ActivityUtils.getTopActivity()
			if (currentActivity is RNActivity) {
				currentActivity.finish()
			}
			ActivityUtils.finishActivity(TCVideoEditerActivity::class.java)
			ActivityUtils.finishActivity(TCVideoCutActivity::class.java)
			ActivityUtils.finishActivity(TCVideoPickerActivity::class.java)
			ActivityUtils.finishActivity(TCVideoRecordActivity::class.java)
		}
	}

	/**
	 * The window is built and installed on the UI thread, and the blurred cover is loaded once its
	 * layout inflates.
	 */
	private fun showFloatingWindow(cover: String?) {
		ThreadUtils.runOnUiThread {
			val config = AppHelper.builder()
				.setLayout(R.layout.layout_floating_publish_window)
				.setViewLifecycle(object : IFxViewLifecycle {
					override fun initView(view: View) {
						super.initView(view)
						globalFloatingView = view
						Glide.with(app)
							.load(cover)
							.apply(
								RequestOptions.bitmapTransform(
									BlurTransformation(10, 2)
								)
							)
							.into(view.findViewById<ImageView>(R.id.iv_thumb))
					}

					override fun windowsVisibility(visibility: Int) {
						super.windowsVisibility(visibility)
						// hide the floating window while the recorder is open
						if (FloatingX.isInstalled()) {
							if (ActivityUtils.isActivityExistsInStack(TCVideoRecordActivity::class.java)) {
								globalFloatingView?.visibility = View.GONE
							} else {
								globalFloatingView?.visibility = View.VISIBLE
							}
						}
					}
				})
				.setManagerParams(FrameLayout.LayoutParams(
					app.resources.getDimensionPixelSize(
						R.dimen.dp_120
					),
					app.resources.getDimensionPixelSize(R.dimen.dp_160)
				))
				.setGravity(FxGravity.LEFT_OR_TOP)
				.setEnableAssistDirection(
					app.resources.getDimension(R.dimen.dp_170), 0f,
					app.resources.getDimension(R.dimen.dp_24), 0f
				)
				.setEdgeOffset(app.resources.getDimension(R.dimen.dp_24))
				.enableFx().build()
			FloatingX.install(config)
		}
		// Registered outside the UI-thread block, so it can run before initView; until then
		// globalFloatingView is null and the call has no effect. clear unregisters it.
		UGCKit.getInstance().setPublishWindowCallback {
			globalFloatingView?.visibility = it
		}
	}

	/**
	 * Only the "cover" pair triggers the window and the temp-info save, which happens only when
	 * the instance has no videoPath and both the editor path and the cover are non-empty.
	 */
	fun doPublish(vararg pairs: Pair<String, Any?>) {
		if (opInstanceList.isEmpty()) {
			opInstanceList.add(PublishInstance())
		}
		val publishInstance = opInstanceList.first()
		publishInstance.apply {
			state = PublishState.ON_PROCESS
			if (isRepublish) {
				val dataWithId =
					arrayOf(*pairs, "videoId" to videoId, "basicInfoId" to basicInfoId)
				doWork(dataWithId.toWorkData())
			} else {
				pairs.forEach {
					if (it.first == "cover") {
						showFloatingWindow(it.second?.toString())
						videoEditor = VideoEditerSDK.getInstance()
						if (TextUtils.isEmpty(videoPath)) {
							if (!TextUtils.isEmpty(videoEditor?.videoPath) && !TextUtils.isEmpty(
									it.second?.toString()
								)
							) {
								DraftUtil.saveTempPublishInfo(
									videoEditor?.videoPath!!,
									it.second?.toString()!!
								)
							}
						}
					}
				}
				// The worker is enqueued only after a successful upload. Because the coverURL pair
				// comes last, it replaces the caller's local "cover" value in the Data.
				generateVideo { videoId, coverURL ->
					doWork(
						arrayOf(*pairs, "videoId" to videoId, "cover" to coverURL).toWorkData()
					)
				}
			}
		}
	}

	/**
	 * Data.Builder.put accepts only types that Data supports (primitives, String, their arrays and
	 * null); any other value type throws IllegalArgumentException.
	 */
	private fun Array<out Pair<String, Any?>>.toWorkData(): Data {
		val dataBuilder = Data.Builder()
		forEach {
			dataBuilder.put(it.first,it.second)
		}
		return dataBuilder.build()
	}

	private fun doWork(data: Data) {
		val workManager = WorkManager.getInstance(app)
		// The job runs only while a network is connected.
		val publishRequest = OneTimeWorkRequestBuilder<PublishInfoWorker>().setConstraints(
			Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
		).setInputData(data).build()
		// The LiveData is taken from the request id before enqueue, so the observer does not miss
		// early states.
		val publishInfoLiveData = workManager.getWorkInfoByIdLiveData(publishRequest.id)
		// LiveData.observe must be called on the main thread.
		ThreadUtils.runOnUiThread {
			publishInfoLiveData.observe(
				ProcessLifecycleOwner.get(),
				{ workInfo ->
					if (workInfo.state == WorkInfo.State.SUCCEEDED || workInfo.state == WorkInfo.State.FAILED) {
						onProcessEnd(workInfo.state == WorkInfo.State.SUCCEEDED)
						// Removing the observer after the first terminal state means onProcessEnd
						// runs once per job.
						publishInfoLiveData.removeObservers(ProcessLifecycleOwner.get())
					}
				}
			)
		}
		workManager.enqueue(publishRequest)
	}

	/**
	 * On success, a draft is deleted only when both its paths are set; otherwise the
	 * publish-complete event is sent. The floating window is kept for a republish instance.
	 */
	fun onProcessEnd(isSuccess: Boolean) {
		ToastUtil.showToast(
			CombineToast.createToast(
				if (isSuccess) R.string.publish_success else R.string.toast_upload_failed,
				if (isSuccess) ToastType.SUCCESS else ToastType.ERROR
			)
		)
		DraftUtil.deleteTempPublishInfo()
		// first() throws on an empty list, for example after interruptPublish has already cleared
		// it, so this yields null.
		val currentInstance = try {
			opInstanceList.first()
		} catch (e: Exception) {
			null
		}
		if (isSuccess) {
			if (!TextUtils.isEmpty(currentInstance?.videoPath) && !TextUtils.isEmpty(currentInstance?.coverPath)) {
				DraftUtil.deleteDraftByPath(currentInstance?.videoPath!!, currentInstance.coverPath!!)
			} else {
				ActionKeys.sendEventData("eventbus.action.ON_PUBLISH_COMPLETE")
			}
		}
		if (currentInstance == null || !currentInstance.isRepublish)
			FloatingX.uninstallAll()
		clear()
	}

	/**
	 * Generation progress is scaled to the first half of the bar, so 0.4 shows as 20.
	 */
	private fun generateVideo(callback: Function2<String, String, Unit>? = null) {
		videoGenerator = VideoGenerateKit.getInstance()
		videoGenerator?.startGenerate(object : TXVideoEditer.TXVideoGenerateListener {
			override fun onGenerateProgress(progress: Float) {
				onProgressUpdate(progress * 50)
			}

			override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
				videoGenerator?.setCurrentState(0)
				if (result != null
					&& result.retCode == 0
				) {
					val coverUtil = CoverUtil.getInstance()
					coverUtil.inputPath = videoGenerator?.videoOutputPath
					// The thumbnail is made from the generated output. A failed signature request
					// ends the run as a failure on the UI thread and skips the upload.
					coverUtil.createThumbFile { thumbPath: String ->
						videoGenerator?.release(videoEditor)
						mScope.launch {
							val response = try {
								NetWorkHelper.instance()
									.createCoroutineApi(VideoApi::class.java).getTXCSign()
							} catch (e: Exception) {
								ThreadUtils.runOnUiThread { onProcessEnd(false) }
								return@launch
							}
							LogReport.getInstance()
								.uploadLogs("videosign", 200, "获取签名成功")
							val txSign = response.data
							publishVideo(
								txSign,
								videoGenerator?.videoOutputPath,
								thumbPath, callback
							)
						}
					}
				} else {
					onProcessEnd(false)
				}
			}
		}, true, true)
	}

	/**
	 * Each call makes a new uploader, replacing the one that interruptPublish would cancel.
	 */
	fun publishVideo(
		sign: String?,
		videoPath: String?,
		videoCoverPath: String?,
		callback: Function2<String, String, Unit>? = null
	) {
		ugcPublish = TXUGCPublish(app, TCUserMgr.getInstance().userId)
		ugcPublish?.setAppId(VOD_APP_ID)
		ugcPublish?.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
			override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
				// Upload fills the second half of the bar: 3 of 4 MB gives 0.75 × 50 + 50 = 87.5.
				onProgressUpdate(uploadBytes / totalBytes.toFloat() * 50 + 50)
			}

			override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
				result?.let {
					LogReport.getInstance().reportPublishVideo(it)
					// A zero retCode hands the ids to the callback, which enqueues the worker; any
					// other code ends the run as a failure.
					if (it.retCode == 0) {
						callback?.invoke(it.videoId, it.coverURL)
					} else {
						onProcessEnd(false)
					}
				}
			}
		})
		val param = TXUGCPublishTypeDef.TXPublishParam()
		param.signature = sign

		val videoEditer = VideoEditerSDK.getInstance()
		val videoId = videoEditer.videoPath
		param.videoPath = videoPath
		param.coverPath = videoCoverPath
		ugcPublish?.publishVideo(param)
	}

	/**
	 * Posted to the UI thread because the upload and generation listeners call it. The label
	 * truncates the value, so 87.5 shows as 87.
	 */
	private fun onProgressUpdate(progress: Float) {
		ThreadUtils.runOnUiThread {
			globalFloatingView?.apply {
				findViewById<RoundProgressView>(R.id.progress_bar)?.progress = progress
				findViewById<AppCompatTextView>(R.id.tv_progress_value)?.text =
					app.resources.getString(R.string.normal_int_progress, progress.toInt())
			}
		}
	}

	/**
	 * Only the first instance is checked; a queued WAITING entry does not count.
	 */
	fun hasTaskOnProcess(): Boolean {
		return opInstanceList.isNotEmpty() && opInstanceList.first().state == PublishState.ON_PROCESS
	}

	/**
	 * The window is removed before the SDK steps are stopped, and clear then drops the first
	 * instance.
	 */
	fun interruptPublish() {
		FloatingX.uninstallAll()
		videoGenerator?.stopGenerate()
		ugcPublish?.canclePublish()
		clear()
	}

	/**
	 * Releases the generator together with the editor and drops the first instance, so a queued
	 * WAITING instance becomes the first one for the next doPublish.
	 */
	fun clear() {
		UGCKit.getInstance().setPublishWindowCallback(null)
		videoGenerator?.release(videoEditor)
		videoGenerator = null
		videoEditor = null
		ugcPublish = null
		if (opInstanceList.isNotEmpty())
			opInstanceList.removeFirst()
		videoGenerator = null
		globalFloatingView = null
	}

	companion object {
		// Tencent VOD application id
		private const val VOD_APP_ID = 0

		/**
		 * The JvmName gives the property's getter a different JVM name, so it does not clash with
		 * the getDefault function below.
		 */
		@get:JvmName("defaultInstance")
		val default by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			PublishManager()
		}

		/** The form the callers use. */
		fun getDefault() = default
	}
}

/*
 * Hosts a web page in a transparent-backed activity: the intent's URL gets the stored user guid
 * appended, and the page's requests arrive as EventBus events on the main thread for sharing,
 * closing, opening other pages and returning login data through JRJsApi.mHandler. It also answers
 * the WebView's file-chooser requests through a bottom dialog offering camera or gallery, with
 * images returning via ImagePickerUtils and onActivityResult and videos via PictureSelector
 * callbacks. Pending chooser callbacks live in fields so whichever path finishes can answer them;
 * each path clears its callback before dismissing the dialog, and dismissal answers anything still
 * pending with null. EventBus registration in initView is paired with unregistration in onDestroy,
 * which also clears the shared JRJsApi handler.
 */
package com.dorranor.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dorranor.R
import com.dorranor.bridge.webBridge.JRJsApi
import com.dorranor.bridge.webBridge.JRWebView
import com.dorranor.dialog.ShareDialog
import com.dorranor.entity.event.EventData
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.GlobalLayoutUtils
import com.dorranor.utils.GlideEngine
import com.dorranor.utils.ImagePickerUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.widget.BottomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.IOException
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 透明网页
 *
 * */
class BaseTransparentJRWebActivity : BaseActivity(), JRWebView.OnJRWebViewListener,
    JRWebView.OnWebViewFileUploadListener,
    View.OnClickListener {

    /**
     * Created only when the intent carries a URL; otherwise it stays null, so no listeners are
     * attached and Back simply finishes.
     */
    private var mJRWebView: JRWebView? = null
    /**
     * Pending multi-Uri chooser callback from onShowFileUpload; it is answered once and then set
     * to null, so a later cancelUploadFile on dismiss sends nothing more.
     */
    var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned each time showFileOptionDialog runs; onActivityResult and the video result
     * callbacks dismiss it, so they rely on the dialog having been shown first.
     */
    lateinit var mBottomDialog: BottomDialog
    /**
     * Single-Uri chooser callback set by onOpenFileUpload; only the image path in onActivityResult
     * answers it, and only when no multi-Uri callback is pending.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null

    private enum class MimeType(val value: String) {
        DEFAULT("*/*"), IMAGE("image"), VIDEO("video");
    }

    override fun getContentId(): Int? {
        return R.layout.activity_transparent_jrweb
    }

    override fun initView() {
        immersionBar(R.color.transparent)

        // Must stay paired with the unregister in onDestroy; without registration webEvent never
        // receives the page's requests.
        EventBus.getDefault().register(this)

        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("url") || bundle.containsKey("URLString")) {
                    // 'url' wins; 'URLString' is read only when 'url' is missing or empty.
                    var url = bundle.getString("url", "")
                    if (url.isEmpty()) url = bundle.getString("URLString", "")
                    val guid = RNDataStoreUtil.userDefaultGetString("USERUUIDCODE")
                    val httpUrl: String
                    // The separator depends on whether a query already exists: 'page' becomes
                    // 'page?guid=G', and 'page?a=1' becomes 'page?a=1&guid=G'.
                    httpUrl = if (url.contains("?")) {
                        "$url&guid=$guid"
                    } else {
                        "$url?guid=$guid"
                    }

                    mJRWebView = JRWebView(this)
                    val jrWebView = mJRWebView
                    if (jrWebView != null) {
                        findViewById<LinearLayout>(R.id.mLinearGroup).addView(jrWebView)
                        // The cast holds because adding a child to a LinearLayout gives it
                        // LinearLayout.LayoutParams; setting both sizes to MATCH_PARENT makes it
                        // fill the group.
                        val params: LinearLayout.LayoutParams = jrWebView.layoutParams as LinearLayout.LayoutParams
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT
                        params.height = LinearLayout.LayoutParams.MATCH_PARENT
                        // Loading starts only after the view is attached and sized.
                        jrWebView.setURLString(httpUrl)
                    }
                }
                bundle.containsKey("hideShare")
            }
        }

        GlobalLayoutUtils(this, true)
    }

    override fun initListener() {
        // When no URL was given the web view is null, and neither listener is attached.
        mJRWebView?.setOnJRWebViewListener(this)
        mJRWebView?.setOnWebViewFileUploadListener(this)

        // Taps on the parent layout and on the close icon both reach onClick, which finishes the
        // activity.
        findViewById<RelativeLayout>(R.id.mRelativeParent).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageClose).setOnClickListener(this)
    }

    override fun getToolbar(): Toolbar? {
        return null
    }

    override fun onChangeTitle(title: String?) {
        TextUtils.isEmpty(title)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mRelativeParent, R.id.mImageClose -> {
                finish()
            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        val jrWebView = mJRWebView
        // Back first walks through the page's history; only when there is none, or no web view
        // exists, does it close the activity.
        if (jrWebView != null && jrWebView.canGoBack()) {
            jrWebView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Runs on the main thread, so dialogs, navigation and finish() can be called directly; actions
     * not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webEvent(eventData: EventData) {
        when (eventData.action ?: "") {
            "webOpenWXShare" -> {
                val str = eventData.str
                if (!str.isNullOrEmpty()) {
                    // The payload has the shape {data: {shareKind: [...], shareData: [...]}},
                    // where each shareKind entry is an index into shareData.
                    val info = JSON.parse(str) as Map<String, Any>? // 数据
                    val dataInfo = info!!["data"] as Map<String, Any>  // 真正数据

                    val shareKind = dataInfo["shareKind"] as List<Int>
                    val shareDatas = dataInfo["shareData"] as List<Object> // 分享数据
                    var shareType = ShareDialog.OPEN_TYPE_ALL

                    var modelDic: Map<String, Any>? = null

                    // After the loop, shareType and modelDic reflect only the last entry. Example:
                    // shareKind [1] gives OPEN_TYPE_COMMUNITY with shareData[1]; an empty list
                    // leaves OPEN_TYPE_ALL and no data, so setShareData is skipped but the dialog
                    // still shows.
                    for (shareTypeIndex in shareKind) {
                        modelDic = shareDatas[shareTypeIndex] as Map<String, Any>
                        shareType = when (shareTypeIndex) {
                            0 -> {
                                ShareDialog.OPEN_TYPE_FRIENDS
                            }
                            1 -> {
                                ShareDialog.OPEN_TYPE_COMMUNITY
                            }
                            2 -> {
                                ShareDialog.OPEN_TYPE_MINI_CARD
                            }
                            else -> {
                                // Indices other than 0, 1 and 2 keep the previous type, but they
                                // still select their own shareData entry above.
                                shareType
                            }
                        }
                    }

                    // Exactly two kinds switch to OPEN_TYPE_ALL but keep the data of the last
                    // index: [0, 2] gives OPEN_TYPE_ALL with shareData[2].
                    if (shareKind.count() == 2) {
                        shareType = ShareDialog.OPEN_TYPE_ALL
                    }


                    val shareDialog = ShareDialog()
                    if (modelDic != null) {
                        shareDialog.setShareData(shareType, modelDic)
                    }
                    shareDialog.showDialog(supportFragmentManager)
                }
            }
            "webClosePage" -> {
                finish()
            }
            "webOpenOtherPage" -> {
                val str = eventData.str
                if (!str.isNullOrEmpty()) {
                    // The payload has the shape {data: {ViewName, skipType, param}}; skipType is
                    // parsed from its string form, so 2 and '2' both pick case 2, and a missing
                    // skipType falls to the empty else branch.
                    val dic = JSON.parse(str) as Map<String, Any>? // 数据
                    val data = dic!!["data"] as Map<String, Any> // 真正数据
                    val viewName = data["ViewName"]?.toString()  // 跳转页面名称
                    var skipType: Int? = null
                    data["skipType"]?.let { skipType = it.toString().toInt() }

                    val param = data["param"] as Map<String, Any> // 跳转所需参数

                    when (skipType) {
                        1 -> { // 跳转原生页面
                            JumpUtils.dealWithNativeParams(viewName, param, Bundle())
                        }
                        2 -> { // 跳转rn页面 或者js页面
                            JumpUtils.dealWithRNParam(viewName ?: "", param)
                        }
                        3 -> { // 跳转小程序 - 需要登录状态
                            // Mini-program jumps need a token; without one the user is sent to the
                            // login page instead.
                            if (DataStoreUtil.hasToken()) {
                                val params = HashMap<String, String>()
                                // Each value is turned into a string, with null becoming an empty
                                // string, to fill the String-to-String map that is passed on.
                                for ((key, value) in param) {
                                    params[key] = value?.toString() ?: ""
                                }
                                JumpUtils.jumpToAPPUniMini(this, viewName ?: "", params)
                            } else {
                                JumpUtils.jumpToLoginPage()
                            }
                        }
                        4 -> { // 跳转ImDetail页面
                            // Only the name 'ImDetail' is handled; any other name with skipType 4
                            // does nothing.
                            if (viewName == "ImDetail") {
                                JumpUtils.jumpToIMDetail(this, param)
                            }
                        }
                        5 -> {
                            // 跳转首页tab页面
                            if (viewName == "TabBarVC") {
                                // Both indices are cast straight to Int, so the page's JSON must
                                // carry them as integers; the branch only runs for the name
                                // 'TabBarVC'.
                                val tabIndex = param["tabIndex"] as Int
                                val pageIndex = param["pageIndex"] as Int

                                ActionKeys.sendEventIndexData("ChangeHomeTab",
                                    tabIndex, pageIndex)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // 登录，或已登录时的获取用户信息：即刻应答
            "LoginIn", "webGetUserInfo" -> if (eventData.action == "LoginIn" || DataStoreUtil.hasToken()) {
                // 'LoginIn' always answers; 'webGetUserInfo' answers only when a token exists, and
                // otherwise nothing is sent. The reply has the shape {"data":{"Token":...,
                // "avatar":..., "id":...}}.
                val dic = HashMap<String, Any>()
                dic["Token"] = RNDataStoreUtil.userDefaultGetString("Token")
                // Avatar and Id are stored as JSON strings and parsed back to plain strings; a
                // null parse result becomes an empty string.
                dic["avatar"] = JSON.parseObject(RNDataStoreUtil.userDefaultGetString("Avatar"), String::class.java)
                    ?: ""
                dic["id"] = JSON.parseObject(RNDataStoreUtil.userDefaultGetString("Id"), String::class.java)
                    ?: ""
                val dataDic = JSONObject()
                dataDic["data"] = dic

                val info: String = dataDic.toJSONString()

                // Answers the pending web call through the shared JRJsApi handler.
                JRJsApi.mHandler.complete(info)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the shared handler, so replies no longer go through this activity once it is
        // gone.
        JRJsApi.mHandler = null
    }

    // ------------------------------ webView上传文件 --------------------------
    private fun showFileOptionDialog(type: Int) {
        // type 1 means images and any other value means video; the dialog rows are camera, gallery
        // and cancel.
        val dialog = BottomDialog(this, R.layout.dialog_edit_video)
        // The first entry fills tv_op_1 (camera) and the second fills tv_op_2 (gallery), matching
        // the ids handled below.
        val options = Array(2) {
            when (it) {
                0 -> resources.getString(R.string.upload_by_camera)
                else -> resources.getString(R.string.upload_by_gallery)
            }
        }
        dialog.setOptions(options)
        dialog.setOnOptionSelectedListener {
            when (it.id) {
                R.id.tv_op_1 -> {
                    // 调用相机
                    if (type == 1) {
                        // Image capture and single choice return through onActivityResult with
                        // request codes 101 and 102, not through a callback here.
                        ImagePickerUtils.onlyTakePhoto(this, 101, false)
                    } else {
                        PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofVideo())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result != null && result.isNotEmpty()) {
                                        if (mUploadCallbackAboveL != null) {
                                            // Only the first video is used, and its file becomes a
                                            // content Uri through getVideoUri. The callback is
                                            // cleared before dismiss, so the dismiss listener's
                                            // cancelUploadFile does not answer it a second time
                                            // with null.
                                            val outputUri = getVideoUri(File(result[0].realPath))
                                            mUploadCallbackAboveL!!.onReceiveValue(arrayOf(outputUri))
                                            mUploadCallbackAboveL = null
                                        }
                                        mBottomDialog.dismiss()
                                    }
                                }

                                // The dialog stays open here; the pending callback gets null only
                                // when the dialog is later dismissed.
                                override fun onCancel() {
                                }

                            })
                    }
                }
                R.id.tv_op_2 -> {
                    // 相册
                    if (type == 1) {
                        ImagePickerUtils.singleChoice(this, 102, false)
                    } else {
                        PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setMaxVideoSelectNum(1)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result != null && result.isNotEmpty()) {
                                        if (mUploadCallbackAboveL != null) {
                                            val outputUri = getVideoUri(File(result[0].realPath))
                                            mUploadCallbackAboveL!!.onReceiveValue(arrayOf(outputUri))
                                            mUploadCallbackAboveL = null
                                        }
                                        mBottomDialog.dismiss()
                                    }
                                }

                                override fun onCancel() {
                                }

                            })
                    }
                }

                R.id.tv_cancel -> {
                    // 取消
                    mBottomDialog.dismiss()
                }
            }
        }
        // Every dismissal, even after a successful pick, runs cancelUploadFile. The success paths
        // clear their callback first, so the page gets null only when nothing was chosen.
        dialog.setOnDismissListener { cancelUploadFile() }
        mBottomDialog = dialog
        dialog.show()
    }

    /**
     * Below API 23 a plain file Uri is returned. From 23 on, FileProvider needs a provider
     * declared with the authority packageName plus '.fileprovider' whose paths cover the file;
     * otherwise getUriForFile throws.
     */
    fun getVideoUri(capturedFile: File): Uri {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Uri.fromFile(capturedFile)
        }
        return FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            capturedFile
        )
    }

    override fun onShowFileUpload(
        uploadCallbackAboveL: ValueCallback<Array<Uri>>?,
        acceptTypes: Array<String?>
    ) {
        // The callback is stored first, so every exit path below can answer it.
        mUploadCallbackAboveL = uploadCallbackAboveL

        // The dialog is offered only when camera permission is not blocking; otherwise the request
        // is answered with null at once.
        if (!needsCameraPermission()) {
            // 允许访问摄像头
            if (acceptsImages(acceptTypes) == true) {
                // Images are checked first, so accept types matching both, or no types at all,
                // open the image dialog. Example: ['video/mp4'] opens the video dialog on API 23
                // and above, but below 23 acceptsVideo returns false and the request is cancelled.
                showFileOptionDialog(1)
            } else if (acceptsVideo(acceptTypes) == true) {
                showFileOptionDialog(2)
            } else {
                cancelUploadFile()
            }
        } else {
            cancelUploadFile()
        }
    }

    override fun onOpenFileUpload(uploadMsg: ValueCallback<Uri>?) {
        // The single-Uri chooser always opens the image dialog and skips the permission and
        // accept-type checks.
        mUploadMsg = uploadMsg
        showFileOptionDialog(1)
    }

    private fun cancelUploadFile() {
        // Answers every pending callback with null and clears both, so the page's chooser ends
        // with no file and a later request starts fresh.
        mUploadCallbackAboveL?.onReceiveValue(null)
        mUploadCallbackAboveL = null
        mUploadMsg?.onReceiveValue(null)
        mUploadMsg = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not OK leaves the dialog open and the callback pending until the dialog
        // is dismissed.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 101 || requestCode == 102) {
                if (data == null) return
                // The picker returns file paths under 'select_result' and only the first is sent,
                // as a file Uri. Example: ['/a.jpg', '/b.jpg'] delivers only /a.jpg.
                val list = data.getStringArrayListExtra("select_result")

                var isKong = if (!list.isNullOrEmpty()) {
                    false
                } else {
                    true
                }

                if (!isKong) {
                    val imgS = list?.get(0)
                    if (!imgS.isNullOrEmpty()) {
                        val uri = Uri.fromFile(File(imgS))
                        // The multi-Uri callback takes priority; the single-Uri one is answered
                        // only when no multi-Uri callback is pending.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL!!.onReceiveValue(arrayOf(uri))
                            mUploadCallbackAboveL = null
                        } else if (mUploadMsg != null) {
                            mUploadMsg!!.onReceiveValue(uri)
                            mUploadMsg = null
                        }
                    }
                }
                // Dismissing after answering means the dismiss listener finds the callback already
                // cleared. With an empty list, the listener answers null instead.
                mBottomDialog.dismiss()
            }
        }
    }

    private fun getFileChooserIntent(acceptTypes: Array<String?>, allowMultiple: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = MimeType.DEFAULT.value
        intent.putExtra(Intent.EXTRA_MIME_TYPES, getAcceptedMimeType(acceptTypes))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        return intent
    }

    private fun getAcceptedMimeType(types: Array<String?>): Array<String?> {
        return if (noAcceptTypesSetPrimitive(types)) arrayOf(MimeType.DEFAULT.value) else types.copyOf()
    }

    // Checks for acceptTypes array being empty or holding only one empty String
    private fun noAcceptTypesSet(types: Array<out String?>): Boolean? {
        return types.isEmpty() || (types.size == 1 && types[0] != null && types[0]!!.isEmpty())
    }

    /**
     * Returns true only when the manifest requests CAMERA and it is not granted, or when the
     * package lookup throws NameNotFoundException. A manifest without CAMERA gives false.
     */
    fun needsCameraPermission(): Boolean {
        var needed = true
        val pm = packageManager
        try {
            val info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val permissionList: List<String> = info.requestedPermissions.toList()
            if (permissionList.contains(Manifest.permission.CAMERA)) {
                val camera = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                if (camera != PackageManager.PERMISSION_GRANTED) {
                    return needed
                }
            }
            needed = false
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return needed
    }

    // Creates an intent for image capture.
    private fun getPhotoIntent(): Intent? {
        var intent: Intent? = null
        try {
            val photoFile = getCapturedFile(MimeType.IMAGE)
            val outputUri: Uri? =
                if (photoFile != null) getOutputUri(photoFile) else null
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent!!.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        } catch (ex: IOException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", ex)
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", ex)
            ex.printStackTrace()
        }
        return intent
    }

    // Creates an intent for video capture.
    private fun getVideoIntent(): Intent? {
        var intent: Intent? = null
        try {
            val videoFile = getCapturedFile(MimeType.VIDEO)
            val outputUri: Uri? =
                if (videoFile != null) getOutputUri(videoFile) else null
            intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        } catch (ex: IOException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", ex)
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", ex)
            ex.printStackTrace()
        }
        return intent
    }

    // Creates Uri for photo/video output.
    private fun getOutputUri(capturedFile: File): Uri {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Uri.fromFile(capturedFile)
        }
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", capturedFile)
    }

    // Creates captured file for photo/video
    private fun getCapturedFile(mimeType: MimeType): File? {
        try {
            var fileName = ""
            var fileType = ""
            var fileDirectory = ""
            when (mimeType) {
                MimeType.IMAGE -> {
                    fileName = "image-"
                    fileType = ".jpg"
                    fileDirectory = Environment.DIRECTORY_PICTURES
                }
                MimeType.VIDEO -> {
                    fileName = "video-"
                    fileType = ".mp4"
                    fileDirectory = Environment.DIRECTORY_MOVIES
                }
                else -> {
                }
            }
            val createdFileName = fileName + System.currentTimeMillis() + fileType
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val storageDir = Environment.getExternalStoragePublicDirectory(fileDirectory)
                return File(storageDir, createdFileName)
            } else {
                val storageDir: File = getExternalFilesDir(null)!!
                return File.createTempFile(fileName, fileType, storageDir)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return null
    }

    // Checks if the acceptsTypes array accepts images
    private fun acceptsImages(types: Array<String?>): Boolean? {
        val mimeTypes = getAcceptedMimeType(types)
        return mimeTypes?.let {
            arrayContainsString(it, MimeType.DEFAULT.value) ||
                    arrayContainsString(it, MimeType.IMAGE.value)
        }
    }

    // Checks if the acceptsTypes array accepts videos
    private fun acceptsVideo(types: Array<String?>): Boolean? {
        // Video is never reported below API 23, so on those devices a video-only request is
        // cancelled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val mimeTypes = getAcceptedMimeType(types)
        return mimeTypes?.let {
            arrayContainsString(it, MimeType.DEFAULT.value) ||
                    arrayContainsString(it, MimeType.VIDEO.value)
        }
    }

    // Checks for an array containing a string.
    private fun arrayContainsString(array: Array<String?>, pattern: String): Boolean {
        // This is a substring match, so 'image' matches 'image/jpeg', and a single entry like
        // 'image/png,video/mp4' matches both.
        return array.any { it!!.contains(pattern) }
    }

    private fun noAcceptTypesSetPrimitive(types: Array<String?>): Boolean {
        return types.isEmpty() || (types.size == 1 && types[0] != null && types[0]!!.isEmpty())
    }
}

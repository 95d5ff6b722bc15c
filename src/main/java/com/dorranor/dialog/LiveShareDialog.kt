/*
 * A bottom popup that shows a live stream's host avatar, nickname and title, and offers several
 * ways to share the stream. onCreate fills in the fixed views and wires the share buttons. onShow
 * requests a QR image from the server for as long as none has been received. The friend-circle,
 * poster and save buttons draw the poster container into a bitmap with copyByCanvas, then hand
 * that bitmap to the WeChat helper or the album writer. The mini-program button instead loads a
 * bundled image through Glide and shares once that image is ready.
 */
package com.dorranor.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorranor.R
import com.dorranor.entity.QRData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.ConfigApi
import com.dorranor.ui.live.basic.ImageLoader
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.weixin.WXUtils
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.lxj.xpopup.core.BottomPopupView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.util.HashMap

class LiveShareDialog(
    context: Context,
    val liveTitle: String,
    val liveUserId: String,
    val streamName: String,
    val liveAvatar: String,
    val liveNickName: String,
    private val callClickListener: ((Int) -> Unit)? = null
) : BottomPopupView(context) {

    /**
     * Holds the QR image URL from the last response. While it is empty, every onShow sends the
     * request again; once it is set, later shows reuse it.
     */
    private var qrCode: String = ""

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {

        ImageLoader.loadImage(
            context,
            findViewById(R.id.mImageAvatar),
            liveAvatar,
            R.mipmap.live_share_default
        )
        findViewById<ExcludeFontPaddingTextView>(R.id.mTextUserName).text = "@$liveNickName"
        findViewById<TextView>(R.id.mTextLiveTitle).text = liveTitle
    }

    /**
     * Sends the stream identity as the scene. For example, liveUserId "42" and streamName "s1"
     * give "id=42&streamName=s1". The request runs on the RxSchedulers scheduler, its result is
     * delivered on the UI thread, and AutoDispose ends the subscription with the popup's lifecycle
     * so the callback no longer touches views after that.
     */
    private fun initData() {
        val maps = HashMap<String, String>()

        maps["page"] = "pages/share/index"
        maps["targetPage"] = "pages/video/live/index"
        maps["scene"] = "id=$liveUserId&streamName=$streamName"
        maps["width"] = "200"
        NetWorkHelper.instance().createApi(ConfigApi::class.java)
            .shareQr(maps)
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : NetObserver<QRData>(null, { data ->
                qrCode = data?.qrCode ?: ""
                // The QR image is loaded into mImageQR with a colour placeholder. A null response
                // leaves qrCode empty, so the next onShow retries.
                ImageLoader.loadImage(context, findViewById(R.id.mImageQR), qrCode,
                    R.color.colorEEEEEE)
            }) {})
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.mLinearShareGroup).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.mLinearShareFriends).setOnClickListener {
            // The share call and the dismiss happen only in onResourceReady. If the image fails to
            // load, nothing is shared and the popup stays open. skipMemoryCache makes Glide decode
            // the image again on every click.
            Glide.with(this).asBitmap()
                .load(R.mipmap.live_share_default)
                .apply(RequestOptions().skipMemoryCache(true))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The page path carries the same id and streamName as the scene sent in
                        // initData.
                        WXUtils.getInstance(context).shareMini(
                            "YOUR_MINI_PROGRAM_ID",
                            "pages/video/live/index?id=$liveUserId&streamName=$streamName",
                            null,
                            liveTitle,
                            "",
                            resource
                        )
                        // Qualified because inside the anonymous SimpleTarget, a bare this refers
                        // to the target.
                        this@LiveShareDialog.dismiss()
                    }
                })
        }
        findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.mLinearShareFriendsDot).setOnClickListener {
            // Captures the poster as it is drawn right now, so the QR image appears in the picture
            // only if it has already loaded.
            val copiedBmp: Bitmap = copyByCanvas(findViewById(R.id.mConstraintPoster))
            WXUtils.getInstance(context).shareCircleOfFriends(liveTitle, "", copiedBmp)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.mLinearSharePoster).setOnClickListener {
            // Unlike the save button, this path checks storage permission on every SDK level. When
            // permission is granted it saves; when it is denied it opens the app's settings.
            if (JRPermissionUtils.checkStoragePermission()) {
                savePicture()
            } else {
                JRPermissionUtils.requestStoragePermission({
                    savePicture()
                }, {
                    JRPermissionUtils.openSetting("存储")
                })
            }

        }
        findViewById<LinearLayout>(R.id.mLinearShareSave).setOnClickListener {
            // From Q on the album is written through MediaStore, which needs no permission.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || JRPermissionUtils.checkStoragePermission()) {
                savePicture()
            } else {
                JRPermissionUtils.requestStoragePermission({
                    savePicture()
                }, {
                    JRPermissionUtils.openSetting("存储")
                })
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // The request is made here rather than in onCreate so that each show retries until a code
        // has been received.
        if (qrCode.isEmpty()) {
            initData()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_share
    }

    override fun onDismiss() {
        super.onDismiss()

    }

    /**
     * Renders the poster to a JPEG at quality 100 and judges success only by whether the returned
     * file exists. The popup dismisses only on success, and a toast is shown in both cases.
     */
    fun savePicture() {
        val copiedBmp: Bitmap = copyByCanvas(findViewById(R.id.mConstraintPoster))
        val file = MUtils.save2Album(
            copiedBmp,
            "",
            Bitmap.CompressFormat.JPEG, 100, false
        )
        if (file.exists()) {
            dismiss()
            ToastUtil.showToast("保存成功")
        } else {
            ToastUtil.showToast("保存失败")
        }
    }

    // Draws the view at its current measured size into a new bitmap
    private fun copyByCanvas(view: View): Bitmap {
        Log.d("chh", "copyByCanvas: width=${view.measuredWidth},height=${view.measuredHeight}")
        val width = view.measuredWidth
        val height = view.measuredHeight
        // ARGB_8888 takes 4 bytes per pixel, so a 750×1334 poster needs about 4 MB. createBitmap
        // throws if the measured width or height is 0, which happens when the view has not been
        // laid out yet.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.save()
        return bitmap
    }
}

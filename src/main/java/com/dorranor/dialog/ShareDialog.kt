/*
 * Shows a bottom sheet that shares content to WeChat through the application's WeChat API object.
 * A caller passes an open type and a parameter map to setShareData. onViewCreated uses the open
 * type to show the chat row, the timeline row or both. A click picks the WeChat scene, and
 * gotoWechat reads the map's shareType to choose a text, image, webpage or mini program builder.
 * Each builder fills a WXMediaMessage and sends a SendMessageToWX.Req. When an image comes from a
 * URL, Glide loads it and the request is sent from the load callback, with bitmapResizeGetBytes
 * keeping thumbnail bytes under a kilobyte limit.
 */
package com.dorranor.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseSinkBottomDialog
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

/**
 * 分享弹窗
 */
class ShareDialog : BaseSinkBottomDialog(), View.OnClickListener {

    /**
     * Open types choose which share rows are visible; OPEN_TYPE_MINI_CARD shows the chat row like
     * OPEN_TYPE_FRIENDS but relabels it.
     */
    companion object {
        const val OPEN_TYPE_ALL = 0
        const val OPEN_TYPE_FRIENDS = 1
        const val OPEN_TYPE_COMMUNITY = 2
        const val OPEN_TYPE_MINI_CARD = 3
    }

    /**
     * Keyed parameters read by the share builders; while null, a click only checks WeChat and
     * dismisses without sending anything.
     */
    private var shareData: Map<String, Any>? = null
    private var shareOpenType: Int = OPEN_TYPE_ALL

    /**
     * Row visibility is set only in onViewCreated, so the open type must be set before the view is
     * created to take effect; the map is read later, at click time.
     */
    fun setShareData(shareType: Int, para: Map<String, Any>) {
        shareOpenType = shareType
        shareData = para
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.BottomDialogWindowAnimation)
        // With OPEN_TYPE_COMMUNITY (2) the chat row is GONE and only the timeline row shows; a
        // value outside 0 to 3, such as 5, hides both rows.
        if (shareOpenType == OPEN_TYPE_ALL) {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_wx).visibility = View.VISIBLE
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_community).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_wx).visibility = if (shareOpenType == OPEN_TYPE_FRIENDS || shareOpenType == OPEN_TYPE_MINI_CARD) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_community).visibility = if (shareOpenType == OPEN_TYPE_COMMUNITY) View.VISIBLE else View.GONE
        }
        if (shareOpenType == OPEN_TYPE_MINI_CARD) {
            // Only the label changes here; the map's shareType, not the open type, still decides
            // what content is sent.
            requireView().findViewById<AppCompatTextView>(R.id.tv_share_to_wx).text = getString(R.string.share_mini_progress)
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_wx).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_share_to_community).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_share_to_wx -> {
                // The dialog dismisses right after starting the share, while image-based shares
                // finish later in their load callbacks.
                gotoWechat(SendMessageToWX.Req.WXSceneSession)
                dismiss()
            }
            R.id.ll_share_to_community -> {
                gotoWechat(SendMessageToWX.Req.WXSceneTimeline)
                dismiss()
            }
            else -> {}
        }
    }

    private fun gotoWechat(scene: Int) {
        // When WeChat is missing, only a toast appears and the map is not read.
        if (MainApplication.instance().api.isWXAppInstalled) {
            shareData?.let {
                val type = it.get("shareType")
                // shareType is matched against Int literals, so a value stored as a Long or as the
                // String "1" matches no branch and nothing is sent.
                when (type) {
                    0 -> {
                        shareText(scene, it)
                    }
                    1 -> {
                        shareImage(scene, it)
                    }
                    2 -> {
                        shareWebpage(scene, it)
                    }
                    3 -> {
                        shareMiniProgram(scene, it)
                    }
                }
            }
        } else {
            ToastUtil.showToast(R.string.tip_wechat_not_installed)
        }
    }

    private fun shareLocalImage(scene: Int, para: Map<String, Any>) {

    }

    private fun shareFile(para: Map<String, Any>) {

    }

    /**
     * The thumbnail URL falls back to thumbImageUrl only when imageUrl is absent or null. An empty
     * imageUrl stops the fallback, and the video is sent without a thumbnail.
     */
    private fun shareVideo(scene: Int, para: Map<String, Any>) {
        val videoObject = WXVideoObject()
        videoObject.videoUrl = para.get("videoUrl")?.toString()
        videoObject.videoLowBandUrl = para.get("videoLowBandUrl")?.toString()
        val message = WXMediaMessage(videoObject)
        message.title = para.get("title")?.toString()
        message.description = para.get("description")?.toString()
        val api = MainApplication.instance().api
        val req = SendMessageToWX.Req()
        // Each builder tags its request with a fixed transaction string naming the content kind.
        req.transaction = "video"
        req.scene = scene
        var thumbImageUrl: String? = para.get("imageUrl")?.toString()
        if (thumbImageUrl == null) {
            thumbImageUrl = para.get("thumbImageUrl")?.toString()
        }
        if (thumbImageUrl != null && !thumbImageUrl.isEmpty()) {
            // With no context the method returns and sends nothing. Only onResourceReady is
            // overridden, so the request goes out only after a successful load.
            Glide.with(context ?: return).asBitmap().load(thumbImageUrl).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    message.thumbData = bitmapResizeGetBytes(resource, 32)
                    req.message = message
                    api.sendReq(req)
                }
            })
        } else {
            req.message = message
            api.sendReq(req)
        }
    }

    private fun shareMiniProgram(scene: Int, para: Map<String, Any>) {
        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.userName = para.get("userName")?.toString()
        // When webpageUrl is absent, a fixed fallback address is used instead.
        miniProgramObject.webpageUrl = (if (para.containsKey("webpageUrl")) para.get("webpageUrl")?.toString() else "http://www.qq.com") // 兼容低版本的网页链接
        miniProgramObject.path = para.get("path")?.toString()
        // The product environment gives the release type, the test environment the preview type,
        // and any other environment the test type.
        miniProgramObject.miniprogramType = if (MUtils.isProductEnv()) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else if (MUtils.isTestEnv()) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW else WXMiniProgramObject.MINIPROGRAM_TYPE_TEST // 正式版:0，测试版:1，体验版:2

        val message = WXMediaMessage(miniProgramObject)
        message.title = para.get("title")?.toString()
        message.description = para.get("description")?.toString()
        val api = MainApplication.instance().api
        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram"
        req.scene = scene
        var thumbImageUrl: String? = para.get("imageUrl")?.toString()
        if (thumbImageUrl == null) {
            thumbImageUrl = para.get("thumbImageUrl")?.toString()
        }
        // A supplied thumbBmp takes priority over any URL and must be a Bitmap for the cast to
        // succeed. Mini program thumbnails get a 128 KB limit, while the other shares use 32 KB.
        if (para.containsKey("thumbBmp")) {
            val thumbBmp = para.get("thumbBmp") as Bitmap
            message.thumbData = bitmapResizeGetBytes(thumbBmp, 128)
            req.message = message
            api.sendReq(req)
        } else if (thumbImageUrl != null && !thumbImageUrl.isEmpty()) {
            Glide.with(context ?: return).asBitmap().load(thumbImageUrl).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    message.thumbData = bitmapResizeGetBytes(resource, 128)
                    req.message = message
                    api.sendReq(req)
                }
            })
        } else {
            req.message = message
            api.sendReq(req)
        }
    }

    private fun shareWebpage(scene: Int, para: Map<String, Any>) {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = para.get("webpageUrl")?.toString()
        val message = WXMediaMessage(webpageObject)
        message.title = para.get("title")?.toString()
        message.description = para.get("description")?.toString()
        val api = MainApplication.instance().api
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.scene = scene
        var thumbImageUrl: String? = para.get("imageUrl")?.toString()
        if (thumbImageUrl == null) {
            thumbImageUrl = para.get("thumbImageUrl")?.toString()
        }
        // Uses the same imageUrl-then-thumbImageUrl lookup as the video share. Without a usable
        // URL, the page is sent with no thumbnail.
        if (thumbImageUrl != null && !thumbImageUrl.isEmpty()) {
            Glide.with(context ?: return).asBitmap().load(thumbImageUrl).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    message.thumbData = bitmapResizeGetBytes(resource, 32)
                    req.message = message
                    api.sendReq(req)
                }
            })
        } else {
            req.message = message
            api.sendReq(req)
        }
    }

    /**
     * Unlike the other builders, an absent or empty image URL sends nothing here and shows no
     * message.
     */
    private fun shareImage(scene: Int, para: Map<String, Any>) {
        var imageUrl: String? = para.get("imageUrl")?.toString()
        if (imageUrl == null) {
            imageUrl = para.get("thumbImageUrl")?.toString()
        }
        if (imageUrl != null && imageUrl.length > 0) {
            Glide.with(context ?: return).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The full loaded bitmap becomes the image payload; maxWidth only shapes the
                    // thumbnail made from it.
                    val wxMediaMessage = WXMediaMessage(WXImageObject(resource))
                    // Starting at -1 skips scaling when the key is absent; a null value skips it
                    // as well.
                    var maxWidth: Int? = -1
                    if (para.containsKey("maxWidth")) {
                        maxWidth = para.get("maxWidth")?.toString()?.toInt()
                    }
                    var bitmap: Bitmap = resource
                    if (maxWidth != null && maxWidth > 0) {
                        // Height keeps the aspect ratio with integer math: a 1080x1920 image with
                        // maxWidth 540 becomes 540x960.
                        bitmap = Bitmap.createScaledBitmap(resource, maxWidth, maxWidth * resource.height / resource.width, true)
                    }
                    wxMediaMessage.thumbData = bitmapResizeGetBytes(bitmap, 32)
                    val req = SendMessageToWX.Req()
                    req.transaction = "img"
                    req.message = wxMediaMessage
                    req.scene = scene
                    val api = MainApplication.instance().api
                    api.sendReq(req)
                }
            })
        }
    }

    private fun shareText(scene: Int, para: Map<String, Any>) {
        // The same text fills both the text object and the message description.
        val wxMediaMessage = WXMediaMessage(WXTextObject(para.get("text")?.toString()))
        wxMediaMessage.description = para.get("text")?.toString()
        val api = MainApplication.instance().api
        val req = SendMessageToWX.Req()
        req.transaction = "text"
        req.message = wxMediaMessage
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality by 8 per pass until the size in whole
     * kilobytes is at most size. The qualities tried run 100, 92, down to 12 and then 4. If
     * quality 4 is still too large, the image is rescaled and the method starts over on the
     * smaller bitmap.
     */
    internal fun bitmapResizeGetBytes(image: Bitmap, size: Int): ByteArray {
        val os =  ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, 100, os)
        // Integer division truncates, so for size 32 an output of 33791 bytes counts as 32 KB and
        // is accepted.
        while (os.toByteArray().size / 1024 > size) {
            // Clearing the stream makes the next check and the return value reflect only the
            // newest encoding.
            os.reset()
            if (options <= 10) {
                // Rescales to width 280 with the aspect ratio kept, so a 560x1000 bitmap becomes
                // 280x500.
                val resizeImage = Bitmap.createScaledBitmap(image, 280, 280 * image.height / image.width, true)
                return bitmapResizeGetBytes(resizeImage, size)
            }
            options -= 8
            image.compress(Bitmap.CompressFormat.JPEG, options, os)
        }
        return os.toByteArray()
    }

}

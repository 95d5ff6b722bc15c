package com.dorranor.ui.houselist.detail

import android.content.Context
import android.graphics.Bitmap
import com.dorranor.MainApplication
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.data.model.RentDetailData
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

/**
 * Share platforms of the direct-rent detail. A WeChat platform sends to one scene
 * (SendMessageToWX.Req.WXSceneSession or WXSceneTimeline) through the app's WeChat API.
 */
object Platforms {

    object WXPlatformFactory {
        fun produce(scene: Int) = WXPlatform(scene)
    }

    class WXPlatform(private val scene: Int) {

        /** Shares image, with thumb scaled to 200 px wide as its preview. */
        fun shareWXImage(image: Bitmap, thumb: Bitmap, context: Context) {
            val msg = WXMediaMessage(WXImageObject(image))
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 200, 200 * thumb.height / thumb.width.coerceAtLeast(1), true))
            send("img", msg)
        }

        /** Shares the post as a mini-program card opening its rent detail page, thumb as cover. */
        fun shareWXMiniProgramForDirectRent(thumb: Bitmap, data: RentDetailData?, context: Context) {
            val miniProgramObject = WXMiniProgramObject()
            miniProgramObject.webpageUrl = "https://c-h5.house-app.example/rentOutDetail?id=" + data?.id
            miniProgramObject.miniprogramType = RuntimeConstant.REQ_PARAM_MINI_PROGRAM_TYPE
            miniProgramObject.userName = "YOUR_MINI_PROGRAM_USERNAME"
            miniProgramObject.path = "/pages/content/rent_out_detail/index?id=${data?.id}&kind=${data?.kind}"
            val msg = WXMediaMessage(miniProgramObject)
            msg.title = data?.title
            msg.setThumbImage(thumb)
            send("miniProgram", msg)
        }

        private fun send(transaction: String, msg: WXMediaMessage) {
            val req = SendMessageToWX.Req()
            req.transaction = transaction
            req.message = msg
            req.scene = scene
            MainApplication.instance().api.sendReq(req)
        }
    }
}

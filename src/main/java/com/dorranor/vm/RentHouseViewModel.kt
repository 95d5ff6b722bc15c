/*
 * Turns a house listing or a rental post shown on a detail screen into a WeChat share request.
 * initListener gives each supported detail activity a callback, and that callback picks one of
 * five share methods from the item and a type code. The listing and post methods build a
 * WXMediaMessage off the main thread with ThreadUtils, where they block on Glide to fetch a
 * 300x300 cover. When the message is ready, onSuccess sends it through the api held by
 * MainApplication. The bitmap method does all of its work in a viewModelScope IO coroutine. The
 * methods share no fields, so each share is independent of the others.
 */
package com.dorranor.vm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.data.model.RentDetailData
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.ui.houselist.detail.DirectRentDetailActivity
import com.dorranor.ui.houselist.detail.PreOwnedDetailActivity
import com.dorranor.ui.houselist.detail.RentDetailActivity
import com.dorranor.ui.houselist.detail.RequestRentDetailActivity
import com.dorranor.utils.DataStoreUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RentHouseViewModel(application: Application) : BaseAndroidViewModel(application) {

    override fun initListener(source: LifecycleOwner) {
        // The base setup runs first. A callback is then attached only when source is one of the
        // four detail activities; any other owner gets no share callback here.
        super.initListener(source)
        when (source) {
            is PreOwnedDetailActivity -> {
                // Type 0 sends a mini-program card to a chat and type 1 sends a webpage link to
                // the timeline. Any other type value does nothing.
                source.wxShareCallback = { houseDetail, type ->
                    when (type) {
                        0 -> {
                            shareToWeChat(houseDetail)
                        }
                        1 -> {
                            shareToWeChatTimeline(houseDetail)
                        }
                    }
                }
            }
            is RentDetailActivity -> {
                // Uses the same mapping as the pre-owned screen: 0 goes to a chat, 1 goes to the
                // timeline, and other values are ignored.
                source.wxShareCallback = { houseDetail, type ->
                    when (type) {
                        0 -> {
                            shareToWeChat(houseDetail)
                        }
                        1 -> {
                            shareToWeChatTimeline(houseDetail)
                        }
                    }
                }
            }
            is DirectRentDetailActivity -> {
                // Here only 0 goes to a chat, and every other type, not just 1, goes to the
                // timeline. Data and bitmap are checked separately, so a callback that carries
                // both starts two shares.
                source.wxShareCallback = { data, bitmap, type ->
                    if (data != null) {
                        when (type) {
                            0 -> {
                                sharePostToWeChat(data)
                            }
                            else -> {
                                sharePostToWeChatTimeline(data)
                            }
                        }
                    }
                    if (bitmap != null) {
                        // The raw type is passed on and used as the request scene. The callee
                        // recycles the bitmap, so the activity must not draw it afterwards.
                        sharePostToWeChat(bitmap, type)
                    }
                }
            }
            is RequestRentDetailActivity -> {
                // Uses the same dispatch as the direct-rent screen, including the double share
                // when both data and bitmap are present.
                source.wxShareCallback = { data, bitmap, type ->
                    if (data != null) {
                        when (type) {
                            0 -> {
                                sharePostToWeChat(data)
                            }
                            else -> {
                                sharePostToWeChatTimeline(data)
                            }
                        }
                    }
                    if (bitmap != null) {
                        sharePostToWeChat(bitmap, type)
                    }
                }
            }
        }
    }

    /**
     * 微信分享-小程序
     */
    fun shareToWeChat(houseDetail: HouseDetailData) {
        // doInBackground runs on ThreadUtils' single-thread pool, so shares queue behind each
        // other and the blocking Glide fetch stays off the UI thread.
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<WXMediaMessage>() {
            override fun doInBackground(): WXMediaMessage {
                val miniProgramObject = WXMiniProgramObject()
                // houseType 1 selects the second-hand link. Type 2 and every other value fall back
                // to the rental link, so an unknown type is shared as a rental.
                miniProgramObject.webpageUrl =
                    when (houseDetail.houseType) {
                        1 -> {
                            "https://house-app.example/ershoufang/detail?id=" + houseDetail.houseId
                        }
                        2 -> {
                            "https://house-app.example/zufang/detail?id=" + houseDetail.houseId
                        }
                        else -> {
                            "https://house-app.example/zufang/detail?id=" + houseDetail.houseId
                        }
                    }// 兼容低版本的网页链接
                miniProgramObject.miniprogramType = RuntimeConstant.REQ_PARAM_MINI_PROGRAM_TYPE// 正式版:0，测试版:1，体验版:2
                miniProgramObject.userName = "YOUR_MINI_PROGRAM_USERNAME"     // 小程序原始id
                // The path follows the same split as the link: 1 opens trade_house and everything
                // else opens rent_house.
                miniProgramObject.path = when (houseDetail.houseType) {
                    1 -> {
                        // 二手房
                        "/pages/content/trade_house/index?houseId=${houseDetail.houseId}"
                    }
                    2 -> {
                        // 租房
                        "/pages/content/rent_house/index?houseId=${houseDetail.houseId}"
                    }
                    else -> {
                        "/pages/content/rent_house/index?houseId=${houseDetail.houseId}"
                    }
                }//小程序页面路径
                val msg = WXMediaMessage(miniProgramObject)
                // Only types 1 and 2 get a real title; other types get an empty one. For example,
                // type 1 with houseNewName "X", rooms 3, parlor 2, bathroom 1, kitchen null, area
                // 89 and salePrice 120 gives "X 3-2-1-0 89m² 120万". A missing area or price leaves
                // an empty slot but keeps its spaces. A null name replaces the whole title with
                // the fixed app name.
                msg.title = when (houseDetail.houseType) {
                    1 -> {
                        // 二手房
                        houseDetail.houseNewName?.let {
                            "$it ${houseDetail.roomInfo.rooms ?: "0"}-${houseDetail.roomInfo.parlor ?: "0"}-${houseDetail.roomInfo.bathroom ?: "0"}-${houseDetail.roomInfo.kitchen ?: "0"} ${(houseDetail.area?.let { "${it}m\u00b2" } ?: "")} ${(houseDetail.salePrice?.let { "${it}万" } ?: "")}"
                        } ?: "安家助手"
                    }
                    2 -> {
                        // 租房
                        houseDetail.houseName?.let {
                            "$it ${houseDetail.roomNum ?: "0"}-${houseDetail.parlorNum ?: "0"}-${houseDetail.bathroomNum ?: "0"}-${houseDetail.kitchenNum ?: "0"} ${(houseDetail.area?.let { "${it}m\u00b2" } ?: "")} ${(houseDetail.salePrice?.let { "${it}元/月" } ?: "")}"
                        } ?: "安家助手"
                    }
                    else -> {
                        ""
                    }
                }
                // The trade area name is used whenever it is present. Only when it is missing is
                // the description taken from houseType, and values other than 1 and 2 are labelled
                // as new houses.
                msg.description = houseDetail.estateInfo?.tradeAreaName ?: when (houseDetail.houseType) {
                    1 -> {
                        "二手房"
                    }
                    2 -> {
                        "租房"
                    }
                    else -> {
                        "新房"
                    }
                }
                // get() blocks this worker until Glide delivers the 300x300 bitmap. A load error
                // is thrown out of doInBackground, so onSuccess does not run and nothing is sent.
                // With no context, the thumbnail argument is null.
                msg.setThumbImage(
                    context?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(
                                if (houseDetail?.imageList != null) {
                                    // The first image's URL is used. A null list, an empty list or
                                    // a null imgUrl each fall back to the same fixed static cover.
                                    if (houseDetail?.imageList?.isNotEmpty() == true) houseDetail?.imageList?.get(0)?.imgUrl
                                        ?: "https://static.house-app.example/client/img/1644304445038.png" else "https://static.house-app.example/client/img/1644304445038.png"
                                } else {
                                    "https://static.house-app.example/client/img/1644304445038.png"
                                }
                            )
                            .submit(300, 300).get()
                    }
                ) // 小程序消息封面图片
                return msg
            }

            // Runs after doInBackground returns and sends the finished card to a single chat
            // through the application's shared api.
            override fun onSuccess(result: WXMediaMessage) {
                val req = SendMessageToWX.Req()
                req.transaction = "miniProgram"
                req.message = result
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                MainApplication.instance().api.sendReq(req)
            }

            override fun onCancel() {

            }

            // Neither cancellation nor failure sends a request or reports anything back to the
            // screen.
            override fun onFail(t: Throwable?) {

            }
        })
    }

    /**
     * 微信分享--图片
     * @param image: 分享的图片，发送后被回收
     */
    private fun sharePostToWeChat(image: Bitmap, type: Int) {
        // Runs on the IO dispatcher inside viewModelScope. The body has no suspension point, so
        // once it starts it runs through to sendReq.
        viewModelScope.launch(Dispatchers.IO) {
            val msgApi = getApplication<MainApplication>().api
            val req = SendMessageToWX.Req()
            req.transaction = "img"
            val imageObject = WXImageObject(image) // 使用WXImageObject对象来包装分享的图片
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject

            // 设置缩略图：缩放到宽200，再截取中间至多200x200
            val width = image.width
            val height = image.height
            val matrix = Matrix()
            matrix.preScale(
                200f / image.width,
                200f / image.width
            )
            // Both axes scale by 200/width, so the aspect ratio is kept. For a 1080x1920 image the
            // result is 200x355, and the crop below starts at y = (355 - 200) / 2 = 77. A scaled
            // height below 200 is kept whole.
            val bmp = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false)
            val output = ByteArrayOutputStream()
            // The crop width is fixed at 200 and the height is capped at 200, so a tall image
            // yields a 200x200 square taken from its vertical middle.
            val cropHeight = Math.min(200, bmp.height)
            val bitmap = Bitmap.createBitmap(bmp, 0, (bmp.height - cropHeight) / 2, 200, cropHeight)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            msg.thumbData = output.toByteArray()

            // Recycling comes only after compress has written the thumbnail bytes into output. A
            // recycled bitmap can no longer be drawn or compressed, so this order must be kept.
            bitmap.recycle()
            bmp.recycle()
            image.recycle()
            req.message = msg
            // The callback's type is used unchanged as the scene value, so callers must pass one
            // of SendMessageToWX.Req's scene constants.
            req.scene = type
            msgApi.sendReq(req)
            // 调用api接口，发送数据到微信
        }
    }

    /**
     * 微信分享-小程序--租房
     */
    private fun sharePostToWeChat(rentPostData: RentDetailData) {
        // Follows the same build-in-background-then-send flow as shareToWeChat, but for a rental
        // post instead of a listing.
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<WXMediaMessage>() {
            override fun doInBackground(): WXMediaMessage {
                val miniProgramObject = WXMiniProgramObject()
                val url = "https://c-h5.house-app.example/rentOutDetail?id=" + rentPostData.id
                miniProgramObject.webpageUrl = url // 兼容低版本的网页链接
                miniProgramObject.miniprogramType = RuntimeConstant.REQ_PARAM_MINI_PROGRAM_TYPE// 正式版:0，测试版:1，体验版:2
                miniProgramObject.userName = "YOUR_MINI_PROGRAM_USERNAME"     // 小程序原始id
                // Every kind produces the same path, and kind is only passed on as a query
                // parameter. For example, id 42 with kind 3 gives "...index?id=42&kind=3".
                miniProgramObject.path = when (rentPostData.kind) {
                    1 -> {
                        "/pages/content/rent_out_detail/index?id=${rentPostData.id}&kind=${rentPostData.kind}"
                    }
                    2 -> {
                        "/pages/content/rent_out_detail/index?id=${rentPostData.id}&kind=${rentPostData.kind}"
                    }
                    else -> {
                        "/pages/content/rent_out_detail/index?id=${rentPostData.id}&kind=${rentPostData.kind}"
                    }
                }//小程序页面路径
                val msg = WXMediaMessage(miniProgramObject)
                msg.title = rentPostData.title

                var picture: Bitmap? = null
                // Kinds 1 and 2 load the post's first image URL through Glide, which blocks this
                // worker. Kind 3 decodes a bundled placeholder. Any other kind, an empty or null
                // image list, or a missing context leaves the message without a thumbnail.
                if (rentPostData.kind == 1 || rentPostData.kind == 2) {
                    // 取第一张图片作为封面
                    val pictureUrl = rentPostData.imageList
                    if (pictureUrl != null && pictureUrl.isNotEmpty()) {
                        picture = if (context != null) {
                            Glide.with(context!!)
                                .asBitmap()
                                .load(pictureUrl[0])
                                .submit(300, 300).get()
                        } else null
                    }
                } else {
                    if (rentPostData.kind == 3) {
                        // 我要求租
                        val options = BitmapFactory.Options()
                        //只解码图片尺寸，不加载像素到内存
                        options.inJustDecodeBounds = true
                        // This first call only fills outWidth and outHeight in options. No bitmap
                        // is kept while inJustDecodeBounds is true.
                        BitmapFactory.decodeResource(context?.resources, R.drawable.placeholder_ask_for_rent, options)
                        //将其设置为false 这样才能加载到内存中
                        options.inJustDecodeBounds = false
                        // Subsampling is used only when both sides are larger than 300. For a
                        // 1200x900 drawable, the factor set is min(4, 3) = 3. A 1200x250 drawable
                        // is decoded with no factor set.
                        if (options.outWidth > 300 && options.outHeight > 300) {
                            options.inSampleSize = Math.min(options.outWidth / 300, options.outHeight / 300)
                        }
                        picture = BitmapFactory.decodeResource(context?.resources, R.drawable.placeholder_ask_for_rent, options)
                    }
                }
                if (picture != null) {
                    msg.setThumbImage(picture) // 小程序消息封面图片
                    // setThumbImage must be the last use of the decoded placeholder because it is
                    // recycled right after. Images loaded through Glide stay owned by Glide.
                    if (rentPostData.kind == 3) picture.recycle()
                }

                return msg
            }

            // Sent to a chat like the listing card. The scene is fixed, so this path never posts
            // to the timeline.
            override fun onSuccess(result: WXMediaMessage) {
                val req = SendMessageToWX.Req()
                req.transaction = "miniProgram"
                req.message = result
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                MainApplication.instance().api.sendReq(req)
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable?) {

            }
        })
    }

    /**
     * Shares a listing to the timeline as a plain web link instead of a mini-program card. It uses
     * the same background build and blocking cover fetch as shareToWeChat.
     */
    fun shareToWeChatTimeline(houseDetail: HouseDetailData) {
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<WXMediaMessage>() {
            override fun doInBackground(): WXMediaMessage {
                val webpage = WXWebpageObject()
                // Type 1 opens the trade-house page and every other value opens the rent-house
                // page. The stored city's code is appended, or the literal fallback when no city
                // is stored.
                webpage.webpageUrl = when (houseDetail.houseType) {
                    1 -> {
                        // 二手房
                        "https://c-h5.house-app.example/tradeHouseDetail?houseId=${houseDetail.houseId}&cityCode=${DataStoreUtil.cityData?.cityCode ?: "320500"}"
                    }
                    2 -> {
                        // 租房
                        "https://c-h5.house-app.example/rentHouseDetail?houseId=${houseDetail.houseId}&cityCode=${DataStoreUtil.cityData?.cityCode ?: "320500"}"
                    }
                    else -> {
                        "https://c-h5.house-app.example/rentHouseDetail?houseId=${houseDetail.houseId}&cityCode=${DataStoreUtil.cityData?.cityCode ?: "320500"}"
                    }
                }
                val msg = WXMediaMessage(webpage)
                // The title uses houseNewName first, then houseName, then the fixed app name.
                // Unlike the chat card, it carries no room counts, area or price.
                msg.title = houseDetail.houseNewName ?: (houseDetail.houseName ?: "安家助手")
                msg.description = "安家助手"
                // Uses the same cover choice and the same blocking 300x300 load as the chat card,
                // with the same null thumbnail when there is no context.
                msg.setThumbImage(
                    context?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(
                                if (houseDetail?.imageList != null) {
                                    if (houseDetail?.imageList?.isNotEmpty() == true) houseDetail?.imageList?.get(0)?.imgUrl
                                        ?: "https://static.house-app.example/client/img/1644304445038.png" else "https://static.house-app.example/client/img/1644304445038.png"
                                } else {
                                    "https://static.house-app.example/client/img/1644304445038.png"
                                }
                            )
                            .submit(300, 300).get()
                    }
                ) // 消息封面图片
                return msg
            }

            // This webpage transaction always goes to WXSceneTimeline, whatever type the activity
            // passed.
            override fun onSuccess(result: WXMediaMessage) {
                val req = SendMessageToWX.Req()
                req.transaction = "webpage"
                req.message = result
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                MainApplication.instance().api.sendReq(req)
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable?) {

            }
        })
    }

    /**
     * 微信分享-朋友圈
     */
    private fun sharePostToWeChatTimeline(rentPostData: RentDetailData) {
        // Timeline counterpart of the post share: a web link to the post page, titled with the
        // post title and described with the fixed app name.
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<WXMediaMessage>() {
            override fun doInBackground(): WXMediaMessage {
                val webpage = WXWebpageObject()
                val url = "https://c-h5.house-app.example/rentOutDetail?id=" + rentPostData.id
                webpage.webpageUrl = url
                val msg = WXMediaMessage(webpage)
                msg.title = rentPostData.title
                msg.description = "安家助手"

                var picture: Bitmap? = null
                // Thumbnail rules match the post chat share: the first image for kinds 1 and 2,
                // the subsampled placeholder for kind 3, and no thumbnail otherwise.
                if (rentPostData.kind == 1 || rentPostData.kind == 2) {
                    // 取第一张图片作为封面
                    val pictureUrl = rentPostData.imageList
                    if (pictureUrl != null && pictureUrl.isNotEmpty()) {
                        picture = if (context != null) {
                            Glide.with(context!!)
                                .asBitmap()
                                .load(pictureUrl[0])
                                .submit(300, 300).get()
                        } else null
                    }
                } else {
                    // Kind 3 decodes in two passes, bounds first and then pixels, so the sample
                    // factor is known before any full-size bitmap is allocated.
                    if (rentPostData.kind == 3) {
                        // 我要求租
                        val options = BitmapFactory.Options()
                        //只解码图片尺寸，不加载像素到内存
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeResource(context?.resources, R.drawable.placeholder_ask_for_rent, options)
                        //将其设置为false 这样才能加载到内存中
                        options.inJustDecodeBounds = false
                        if (options.outWidth > 300 && options.outHeight > 300) {
                            options.inSampleSize = Math.min(options.outWidth / 300, options.outHeight / 300)
                        }
                        picture = BitmapFactory.decodeResource(context?.resources, R.drawable.placeholder_ask_for_rent, options)
                    }
                }
                if (picture != null) {
                    msg.setThumbImage(picture)
                    // The decoded placeholder is recycled immediately, so nothing after
                    // setThumbImage may touch it. Images loaded through Glide stay owned by Glide.
                    if (rentPostData.kind == 3) picture.recycle()
                }

                return msg
            }

            // Posts to the timeline. If doInBackground throws, this step is skipped and nothing is
            // posted.
            override fun onSuccess(result: WXMediaMessage) {
                val req = SendMessageToWX.Req()
                req.transaction = "webpage"
                req.message = result
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                MainApplication.instance().api.sendReq(req)
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable?) {

            }
        })
    }
}

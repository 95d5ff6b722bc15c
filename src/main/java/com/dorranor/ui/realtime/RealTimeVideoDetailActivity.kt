/*
 * Shows one video's details with a list of recommended articles below it, in a single
 * RecyclerView. initData reads the video id and launch index from the intent and loads the video
 * detail. It clears the adapter and inserts the video as item type 0 at position 0, then appends
 * five recommended articles. Likes are changed on screen first and then sent to the server.
 * Opening the screen reports a click, and an EventBus subscription, registered in initView and
 * unregistered in onDestroy, updates article read counts.
 */
package com.dorranor.ui.realtime

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorranor.R
import com.dorranor.WebViewActivity
import com.dorranor.base.BaseActivity
import com.dorranor.entity.RealTimeVideoBean
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.mx.video.MXVideo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealTimeVideoDetailActivity : BaseActivity(), View.OnClickListener {
    private var listAdapter: VideoDetailListAdapter? = null

    //视频id
    private var videoId :String?=null
    /**
     * Position of this video in the list that launched the screen. It comes from the "index" extra
     * and is sent back in the "UpdateReadNumber" event.
     */
    private var index = 0
    override fun getContentId(): Int? {
        return R.layout.activity_real_time_video_detail
    }

    override fun initView() {
        immersionBar(R.color.white)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        listAdapter = VideoDetailListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        listAdapter?.setOnItemChildClickListener{adapter,view,position->
            if (view.id == R.id.ll_like) {
                // Without a token the user is sent to login and nothing changes. With one, the
                // item is flipped before the request returns, and a failed request does not undo
                // it.
                if (DataStoreUtil.hasToken()) {
                    val realVideo = adapter.getItem(position) as RealTimeVideoBean
                    val videoInfoVO = realVideo.videoInfoVO
                    if (videoInfoVO != null) {
                        val isLike = videoInfoVO.isLike
                        // The request always uses this screen's videoId, whatever row was tapped.
                        doLikeOrCancelLike(!isLike)
                        realVideo.videoInfoVO?.isLike = !isLike
                        val supportNumber = realVideo.videoInfoVO?.supportNumber
                        if (isLike) {
                            // Unliking lowers the count by one, for example 10 becomes 9. A null
                            // count becomes 0.
                            realVideo.videoInfoVO?.supportNumber = supportNumber?.minus(1) ?: 0
                        } else if (supportNumber != null) {
                            // Liking raises only a known count. A null count stays null.
                            realVideo.videoInfoVO?.supportNumber = supportNumber + 1
                        }
                        listAdapter?.notifyDataSetChanged()
                    }
                } else {
                    JumpUtils.jumpToLoginPage()
                }
            }
        }
        // Position 0 is the video header, so only article rows open another screen.
        listAdapter?.setOnItemClickListener{adapter,view,position-> if (position == 0) return@setOnItemClickListener
            val realVideo = adapter.getItem(position) as RealTimeVideoBean
            // Source type 3 opens the built-in article screen. Any other value, including a null
            // articleInfoVO, opens the article link in a web view.
            if (realVideo.articleInfoVO?.articleSourceType==3){
                val intent = Intent(this, RealTimeArticleDetailActivity::class.java)
                intent.putExtra("articleId", realVideo.articleInfoVO?.id)
                // The row position is passed on as "index". actionEvent later reads adapter data
                // at event.index.
                intent.putExtra("index", position)
                if (realVideo.articleInfoVO?.isTitleImg == true) {
                    intent.putExtra("articleImg", realVideo.articleInfoVO?.titleImg)
                }
                intent.putExtra("type", "local")
                startActivity(intent)
            }else{
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", realVideo.articleInfoVO?.articleLink)
                intent.putExtra("id", realVideo.articleInfoVO?.id)
                intent.putExtra("index", position)
                intent.putExtra("type", "local")
                startActivity(intent)
            }
        }
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id==com.taobao.weex.R.id.btn_back){
            finish()
        }
    }

    override fun initData() {
        videoId = intent?.getStringExtra("videoId")
        // A missing extra gives index 0.
        index = intent?.getIntExtra("index", 0) ?: 0
        // A local copy of the mutable property allows the null check to smart-cast.
        val videoId = videoId
        if (videoId != null) {
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).getVideoDetail(videoId), { realVideos ->
                if (listAdapter!=null){
                    if (listAdapter!!.data!=null){
                        // Clearing first keeps the video header at position 0 if the detail loads
                        // again.
                        listAdapter!!.data!!.clear()
                    }
                }
                val realTimeVideoBean = RealTimeVideoBean(0)
                realTimeVideoBean.videoInfoVO = realVideos
                listAdapter?.addData(realTimeVideoBean)
                // Recommendations are requested only after the detail arrives, so they are
                // appended after the header.
                getRecommendArticleList()
            })
        }
        // This runs whether or not the detail loads, but does nothing without a videoId.
        addClickNumAction()
    }
    //获取推荐阅读列表数据
    private fun getRecommendArticleList() {
        val params: MutableMap<String, Int> = HashMap()
        // First page, five items.
        params["page"] = 1
        params["size"] = 5
        runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).getGoodArticleList(params), { mRecommendResponse ->
            if (mRecommendResponse != null) {
                val beans: MutableList<RealTimeVideoBean> = ArrayList()
                for (infoVO in mRecommendResponse.data) {
                    // Type 1 is an article with a title image and type 2 is one without. Type 0 is
                    // reserved for the video header.
                    val itemType = if (infoVO.isTitleImg) 1 else 2
                    val realTimeVideoBean = RealTimeVideoBean(itemType)
                    realTimeVideoBean.articleInfoVO = infoVO
                    beans.add(realTimeVideoBean)
                }
                listAdapter?.addData(beans)
            }
        })
    }

    //点赞或者取消点赞
    private fun doLikeOrCancelLike(like: Boolean) {
        val videoId = videoId
        if (videoId != null) {
            val params: MutableMap<String, Any> = HashMap()
            params["id"] = videoId
            params["isLike"] = like
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).doToLikeRequest(params), { })
        }
    }

    private fun addClickNumAction() {
        val videoId = videoId
        if (videoId != null) {
            // On success, the event carries the launch index so a subscriber can update the entry
            // at that position.
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).addClickNumAction(videoId), {
                val eventData = EventData()
                eventData.action = "UpdateReadNumber"
                eventData.index = index
                EventBus.getDefault().post(eventData)
            })
        }
    }

    override fun onBackPressed() {
        // The first back press leaves the full-screen player. Only a later press closes the
        // activity.
        if (MXVideo.isFullScreen()) {
            MXVideo.gotoNormalScreen()
            return
        }
        super.onBackPressed()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        if (event.action == "UpdateVideoRecommendReadNumber") {
            if (listAdapter != null) {
                if (listAdapter!!.data != null) {
                    // event.index must be a valid position in the adapter data.
                    val realTimeVideoBean = listAdapter!!.data[event.index]
                    val articleInfoVO = realTimeVideoBean.articleInfoVO
                    if (articleInfoVO != null) {
                        // Adds one to the read count. A null count becomes 0.
                        articleInfoVO.readNumber = realTimeVideoBean.articleInfoVO?.readNumber?.plus(1) ?: 0
                    }
                    listAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video players and unregisters this activity so no more events reach it
        // after destruction.
        MXVideo.releaseAll()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows one article looked up by the id in the launching intent. initData fills the title, meta
 * and abstract views and a WebView from the detail response, and separately reports a click whose
 * success posts an EventBus event. The like button changes its look, the local count and the
 * stored flag straight away, then sends the request. articleInfo is set only in the detail
 * callback, so until that response arrives a logged-in tap on like changes nothing.
 */
package com.dorranor.ui.realtime

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.dialog.ShareDialog
import com.dorranor.entity.ArticleInfoVO
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import org.greenrobot.eventbus.EventBus

class RealTimeArticleDetailActivity : BaseActivity(),View.OnClickListener {

    inner class JsObject {
        @JavascriptInterface
        fun jsAndroid(msg:String){ }
    }

    override fun getContentId()= R.layout.activity_real_time_article_detail
    override fun initView() {
        immersionBar(R.color.white)

        // JavaScript is enabled so scripts inside the article HTML run, and zoom is off so the
        // page stays at its laid-out scale.
        findViewById<WebView>(R.id.webView_article_content).getSettings().apply{
           setDefaultTextEncodingName("UTF-8")
           setJavaScriptEnabled(true)
           setSupportZoom(false)
        }
    }

    override fun initData() {
        articleId = intent?.getStringExtra("articleId")
        articleImg = intent?.getStringExtra("articleImg")
        // The elvis fallback covers a null intent, and getIntExtra's default covers a missing
        // extra, so index is 0 in both cases.
        index = intent?.getIntExtra("index",0) ?: 0
        type = intent?.getStringExtra("type")

        // With no articleId nothing is fetched, and addClickNumAction below also does nothing
        // because it checks the same field.
        articleId?.apply {
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).getArticleDetail(this),{
                articleInfo = it
                findViewById<TextView>(R.id.tv_article_title).text = it?.articleTitle
                findViewById<TextView>(R.id.tv_author).text = it?.author
                findViewById<TextView>(R.id.tv_time).text = it?.createTime
                // The counts are written only when the response carries them, otherwise the
                // layout's own text stays.
                it?.readNumber?.let { num ->
                    findViewById<TextView>(R.id.tv_read_count).text = String.format("%s阅读", getLookNumber(num))
                }
                it?.supportNumber?.let { num ->
                    findViewById<TextView>(R.id.tv_like_count).text = String.format("点赞%s", getLookNumber(num))
                }
                findViewById<TextView>(R.id.tv_abstract_content).text = it?.articleAbstract
                // The HTML comes back as a string, so it is loaded as data rather than from a URL.
                it?.articleContent?.apply {
                    // The charset is given as the encoding argument.
                    findViewById<WebView>(R.id.webView_article_content).loadDataWithBaseURL(null, this, "text/html", "UTF-8", null)
                }
                // Sets the like button's look from the server's flag, so it matches before any
                // tap.
                it?.isLike?.apply {
                    changeLikeViewUI(this)
                }
            })
        }

        addClickNumAction()
    }

    private var articleInfo : ArticleInfoVO? = null

    private var articleId : String? = null
    private var articleImg : String? = null
    private var type : String? =null
    private var index : Int = 0

    override fun initListener() {
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_cline_like).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_share_article).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_back ->{
                finish()
            }
            R.id.btn_cline_like ->{
                 //点赞 取消点赞
                if (!DataStoreUtil.hasToken()){
                    JumpUtils.jumpToLoginPage()
                    return
                }
                articleInfo?.apply {
                    val isLike = this.isLike
                    isLike.let {
                        // The view and flag switch before the request, and doLikeOrCancelLike's
                        // callback is empty, so the screen does not wait for or read the server's
                        // answer.
                        changeLikeViewUI(!it)
                        doLikeOrCancelLike(!it)
                        articleInfo?.isLike = (!it)
                        if (it){
                            // Was liked, so the count drops, e.g. 12 becomes 11 and shows as 点赞11;
                            // a null count becomes 0.
                            articleInfo?.supportNumber = articleInfo?.supportNumber?.minus(1) ?: 0
                            findViewById<TextView>(R.id.tv_like_count).text = String.format("点赞%s",articleInfo?.supportNumber?.let { getLookNumber(it) })
                        }else{
                            // Was not liked, so the count rises; a null count becomes 1.
                            articleInfo?.supportNumber = articleInfo?.supportNumber?.plus(1) ?: 1
                            findViewById<TextView>(R.id.tv_like_count).text = String.format("点赞%s",articleInfo?.supportNumber?.let { getLookNumber(it) })
                        }
                    }
                }
            }
            R.id.btn_share_article ->{
                val shareDialog = ShareDialog()
                val shareData = HashMap<String,Any>()
                shareData["userName"] = "YOUR_MINI_PROGRAM_ID"
                shareData["webpageUrl"] ="https://www.app.example"

                shareData["path"] = "/pages/content/news_detail/index?newsId=${articleId}&informationType=1"
                articleImg?.apply {
                    shareData["imageUrl"] = this
                }

                shareDialog.setShareData(1,shareData)
                shareDialog.showDialog(supportFragmentManager)
            }
        }
    }

    private fun changeLikeViewUI(isLike : Boolean){
        // The background and the icon both follow the same flag, so they always change together.
        findViewById<LinearLayout>(R.id.btn_cline_like).background = if (isLike) ContextCompat.getDrawable(this,R.drawable.rect_like_bg_shape) else ContextCompat.getDrawable(this,R.drawable.rect_unlike_bg_shape)
        if (isLike) findViewById<ImageView>(R.id.iv_like_icon).setImageResource(R.drawable.icon_like) else findViewById<ImageView>(R.id.iv_like_icon).setImageResource(R.drawable.icon_unlike)
    }

    private fun doLikeOrCancelLike(isLike : Boolean){
        articleId?.apply {
            val params = HashMap<String,Any>()
            params["id"] = this
            // isLike is the state after the toggle, not the one before it.
            params["isLike"] = isLike
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).doToLikeRequest(params),{
               })
        }
    }

    private fun addClickNumAction(){
        articleId?.apply {
            runRx(NetWorkHelper.instance().createApi(RealTimeApi::class.java).addClickNumAction(this),{
                val data = EventData()
                // A type of "local" picks the video recommendation action; any other value, or
                // null, picks UpdateReadNumber.
                if (type != null && type == "local"){
                    data.action = "UpdateVideoRecommendReadNumber"
                }else{
                    data.action = "UpdateReadNumber"
                }
                // The index from the intent goes with the event, so a receiver can tell which list
                // entry to refresh.
                data.index = index
                EventBus.getDefault().post(data)
            })
        }
    }

    // Counts from 10000 on are shown in units of ten thousand ("w"), capped at 999.9w
    private fun getLookNumber(num : Int): String {
        // For 15678, 15678 × 0.0001 = 1.5678, which %.1f prints as "1.6w"; 9999 stays "9999";
        // anything above 9999999 is "999.9w".
        return when {
            num < 10000 -> num.toString()
            num in 10000..9999999 -> String.format("%.1fw",num*0.0001)
            else -> "999.9w"
        }
    }

}

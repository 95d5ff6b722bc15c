/*
 * Runs a chat screen where the user asks an assistant questions and reads the answers in a
 * RecyclerView backed by AIChatGPTAdapter. On start it shows a greeting item and loads template
 * records. Pull-to-refresh adds pages of older history to the top of the list. Sending a question
 * runs a sensitive-word check and then a routing call, which leads either to a one-shot system
 * answer or to an answer polled in pieces; both fill a placeholder item inserted just before the
 * list's last item. The enableSendQuestion flag allows one question at a time, and onResume
 * re-sends an interrupted request from the saved last* fields.
 */
package com.dorranor.ui.message

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.AIChatAnswerData
import com.dorranor.entity.AIChatGPTMultiData
import com.dorranor.entity.AIChatRecordData
import com.dorranor.entity.AIChatRecordDetailData
import com.dorranor.entity.AIChatReqPostData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AIChatGPTApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.google.gson.internal.LinkedTreeMap
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.text.SimpleDateFormat

class AIChatGPTActivity : BaseActivity() {

    /**
     * showDate of the first record in the most recently loaded page, sent as the cursor when the
     * next older page of history is requested.
     */
    private var recordLastShowDate: Long = 0
    /**
     * Time of the newest time header at the bottom of the conversation; 0 means no header has been
     * shown yet, so the next added message gets one.
     */
    private var bottomShowDate: Long = 0
    /**
     * Time of the last header placed while a history page is being built, used to decide when the
     * next header is due.
     */
    private var topShowDate: Long = 0

    /**
     * Example: with bottomShowDate at 1,000,000 ms, a message at 1,500,000 gets no header (gap
     * 500,000), but one at 1,600,000 does (gap 600,000).
     */
    private val SHOW_TIME_SPAN_LONG = 600000L //10分钟提示显示时间间隔

    /**
     * Cleared when a question starts and set again when its answer finishes or a request's second
     * callback runs; the send button, template taps and the button colour all check it.
     */
    private var enableSendQuestion = true //是否可以发送问题
    private var aiChatGPTAdapter: AIChatGPTAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Together with the three fields below, holds the arguments of the request in flight so
     * onResume can send it again; emptied once the answer arrives.
     */
    private var lastSendQuestion = ""
    private var lastRecordId = ""
    private var lastTemplateRecordId = ""
    private var lastTemplateId = ""
    /**
     * Set from residueCount after each history page; once false, pull-to-refresh only shows a
     * toast and stops.
     */
    private var isEnableLoadRecord = true
    /**
     * Tells onResume which request to repeat: true for sendAIChatSystemAnswer, false for
     * sendAIChatFragment.
     */
    private var isSystemAnswer: Boolean = false

    override fun getToolbar(): Toolbar {
        return findViewById<Toolbar>(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_ai_chat_gpt
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mChatRecyclerView).layoutManager = (layoutManager)
        aiChatGPTAdapter =
            AIChatGPTAdapter { str, detailData ->
                if (enableSendQuestion) {
                    // A template tap follows the same path as a typed question: the template
                    // message shows as a type 3 item, then a type 2 placeholder is added that the
                    // answer will fill.
                    addChatConversationData(3, detailData.templateMessage)
                    addChatConversationData(2)
                    enableSendQuestion = false
                    // The tapped record's id is passed as templateRecordId and the template
                    // detail's id as templateId, so the server answers that template directly,
                    // without the sensitive-word check or routing call.
                    sendAIChatSystemAnswer(detailData.templateMessage,templateRecordId = str,templateId = detailData.id)
                } else {
                    ToastUtil.showToast("智能助手正在作答，请稍后")
                }
            }
        findViewById<RecyclerView>(R.id.mChatRecyclerView).adapter = aiChatGPTAdapter
        // 欢迎语
        val greeMultiData = AIChatGPTMultiData(6)
        // The greeting is added before anything else, so later inserts at position 0 or itemCount
        // - 1 keep it as the last item.
        aiChatGPTAdapter?.addData(greeMultiData)
        getAIChatTemplateList()
    }

    override fun initListener() {
        super.initListener()
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Only fetches older records while the server reported more remain; otherwise the
            // refresh is finished here, because no request will finish it.
            if (findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).isRefreshing && isEnableLoadRecord) {
                getAIChatRecordList()

            } else {
                ToastUtil.showToast("已经到顶了")
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            }
        }
        findViewById<EditText>(R.id.mEditAIChatContent).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    // The button looks active only when the trimmed text is non-empty and no
                    // answer is in progress; whitespace-only input keeps the grey background.
                    val isEnable = it.toString().trim().isNotEmpty()
                    findViewById<RelativeLayout>(R.id.mLayoutChatSend)
                        .setBackgroundResource(
                            if (isEnable && enableSendQuestion)
                                R.drawable.shape_color_1677ff_corners_16dp
                            else R.drawable.shape_color_bbc0c8_corner_16dp
                        )
                }
            }
        })
        findViewById<RecyclerView>(R.id.mChatRecyclerView)
            .addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom < oldBottom) {
                    runOnUiThread {
                        layoutManager?.smoothScrollToPosition(
                            findViewById<RecyclerView>(R.id.mChatRecyclerView),
                            null,
                            aiChatGPTAdapter?.itemCount ?: 0
                        )
                    }
                }
            }

        findViewById<RecyclerView>(R.id.mChatRecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            /** * 滚动状态改变时回调 */
            override fun onScrollStateChanged(recyclerview: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerview, newState)
                // Starting a drag while the keyboard is open hides it, so the list can be read
                // without the keyboard covering it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && KeyboardUtils.isSoftInputVisible(
                        this@AIChatGPTActivity
                    )
                ) {
                    KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.mEditAIChatContent))
                }
            }
        })
        findViewById<RelativeLayout>(R.id.mLayoutChatSend).setOnClickListener {
            val questionText =
                findViewById<EditText>(R.id.mEditAIChatContent).text!!.trim().toString()
            if (questionText.isEmpty()) {
                ToastUtil.showToast("请输入您要咨询的内容")
            } else {
                if (enableSendQuestion) {
                    // Cleared before the network check starts, so repeated taps while the check
                    // runs only show the busy toast.
                    enableSendQuestion = false //不允许继续发送，等待回答完成之后再发送
                    checkQuestionSensitiveWord(questionText)
                } else {
                    ToastUtil.showToast("智能助手正在作答，请稍后")
                }

            }
        }
        findViewById<LinearLayout>(R.id.mLayoutMask).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        // The mask layer is shown only while the keyboard has a non-zero height; tapping it hides
        // the keyboard via the listener above.
        KeyboardUtils.registerSoftInputChangedListener(this) { height -> //软键盘监听
            findViewById<LinearLayout>(R.id.mLayoutMask).visibility =
                if (height == 0) View.GONE else View.VISIBLE
        }

    }

    /**
     * Turns a page of records into adapter items with time headers. The first record always gets a
     * header and becomes the paging cursor. In history mode, a later record gets another header
     * when it is 10 minutes or more after the last header. Example: showDates 0, 300,000 and
     * 700,000 give headers before the first and third records.
     */
    private fun handlerRecordData(it: List<AIChatRecordData>, isTemplate: Boolean = false) {
        val listData = mutableListOf<AIChatGPTMultiData>()
        it.withIndex().forEach {
            if (it.index == 0) {
                topShowDate = it.value.showDate
                if (isTemplate) {
                    // Template records also set the bottom header time, so a question sent within
                    // 10 minutes of them adds no extra header.
                    bottomShowDate = it.value.showDate
                }
                recordLastShowDate = it.value.showDate
                val multiData =
                    AIChatGPTMultiData(0)
                multiData.let { timeData ->
                    timeData.time = it.value.sendTime
                    timeData.showDate = it.value.showDate
                    listData.add(timeData)
                }
            }
            // Template pages skip these extra headers, so a template page gets only the one header
            // before its first record.
            if (!isTemplate && (it.value.showDate - topShowDate) >= SHOW_TIME_SPAN_LONG) {
                topShowDate = it.value.showDate
                val multiData =
                    AIChatGPTMultiData(0)
                multiData.let { timeData ->
                    timeData.time = it.value.sendTime
                    timeData.showDate = it.value.showDate
                    listData.add(timeData)
                }
            }
            val multiData =
                AIChatGPTMultiData(getListItemType(it.value))
            multiData.let { recordItem ->
                recordItem.templateData = it.value
            }
            listData.add(multiData)
        }
        // An empty adapter takes the list as is; otherwise the page goes in at position 0, above
        // what is already shown, since each page holds older records.
        if (aiChatGPTAdapter != null && aiChatGPTAdapter!!.data.isEmpty()) {
            aiChatGPTAdapter!!.addData(listData)

        } else {
            aiChatGPTAdapter?.addData(0,listData)
        }
    }

    private fun getAIChatTemplateList() {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        // Template records are handled like history records but with isTemplate set; a null result
        // adds nothing.
        api.getAIChatTemplateList().runRx<List<AIChatRecordData>>({
            it?.let {
                handlerRecordData(it, true)
            }

        })
    }

    private fun getAIChatRecordList() {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, Long>()
        // Asks for 10 records older than the oldest page shown so far; on the first refresh the
        // cursor is the template page's first showDate, or 0 if templates have not loaded.
        map["showDate"] = recordLastShowDate
        map["size"] = 10L
        api.getAIChatRecordList(map).runRx<AIChatRecordDetailData>({
            // The refresh is finished before the null check, so the spinner stops even when the
            // response carries no data.
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            it?.let {
                isEnableLoadRecord = it.residueCount > 0
                handlerRecordData(it.recordOutVOList)
            }
        })
    }

    private fun scrollListBottom() {
        findViewById<EditText>(R.id.mEditAIChatContent).postDelayed(
            {
                layoutManager?.smoothScrollToPosition(
                    findViewById<RecyclerView>(R.id.mChatRecyclerView),
                    null,
                    aiChatGPTAdapter?.itemCount ?: 0
                )
            },
            50
        )
    }

    /**
     * Appends one conversation item, with a time header first when none has been shown yet or 10
     * minutes have passed since the last one. The items go in before the adapter's last item.
     * Example: with 5 items they go in at position 4, and the trailing item moves to 5.
     */
    private fun addChatConversationData(
        itemType: Int,
        content: String? = "",
        recordData: AIChatRecordData? = null
    ) {
        val listData = mutableListOf<AIChatGPTMultiData>()
        val curTime = TimeUtils.getNowMills()
        val curTimeStr = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        // 与上一次显示的时间间隔超过10分钟则显示时间
        if (bottomShowDate == 0L || (curTime - bottomShowDate) >= SHOW_TIME_SPAN_LONG) {
            bottomShowDate = curTime
            val multiData =
                AIChatGPTMultiData(0)
            multiData.let {
                it.time = curTimeStr
                it.showDate = curTime
                listData.add(it)
            }
        }
        val multiData = AIChatGPTMultiData(itemType)
        multiData.let {
            it.content = content ?: ""
            if (recordData != null)
                it.templateData = recordData
            listData.add(it)
        }
        val position =
            if (aiChatGPTAdapter != null && aiChatGPTAdapter!!.itemCount > 1)
                // With one item or fewer the insert goes to position 0, so a lone existing item
                // stays last.
                aiChatGPTAdapter!!.itemCount - 1 //加载中是一个item
            else 0
        aiChatGPTAdapter?.addData(position,listData)
        // The scroll is posted 50 ms later so that it targets the new item count after the insert
        // has been laid out.
        scrollListBottom()
    }

    private fun checkQuestionSensitiveWord(questionText: String) {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, String>()
        map["question"] = questionText
        api.checkQuestionSensitiveWord(map).runRx<LinkedTreeMap<String, Boolean>>({ it: LinkedTreeMap<String, Boolean>? ->
            if (it?.get("flg") == true) {
                ToastUtil.showToast("您的问题涉及到敏感词，请修改后重试！")
                enableSendQuestion = true
            } else {
                sendQuestion(questionText)
            }
        }, { _, _ ->
            sendQuestion(questionText)
        })
    }

    private fun sendQuestion(questionText: String) {
        // The question and an empty type 2 placeholder are added before any request, so the answer
        // handlers can find the placeholder at itemCount - 2.
        addChatConversationData(3, questionText)
        addChatConversationData(2)
        // The input is cleared only after the check passes, so a blocked question stays in the box
        // to be edited.
        findViewById<EditText>(R.id.mEditAIChatContent).setText("")
        checkQuestionReqPort(questionText)
    }

    /**
     * 检查问题搜索品类主动询问
     * 回答结果：ai / text( 类型)，recordId（题目标识）
     */
    private fun checkQuestionReqPort(inputQuestion: String) {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, String>()
        map["question"] = inputQuestion
        api.checkQuestionReqPort(map).runRx<AIChatReqPostData>({
            // A null result or an isAi result goes to the polled answer; otherwise the system
            // answer is fetched with the returned recordId.
            if (it == null) {
                sendAIChatFragment(inputQuestion)
            } else {
                if (it.isAi) {
                    sendAIChatFragment(inputQuestion)
                } else {
                    sendAIChatSystemAnswer(inputQuestion,it.recordId)
                }
            }
        }, { _, _ ->
            enableSendQuestion = true
        })
    }

    /**
     * Maps a record to an adapter view type. A null or unknown megType gives 1. For "text",
     * userType 1 gives 1 and any other userType gives 3. Example: megType "newHouse" gives 5, and
     * "text" with userType 2 gives 3.
     */
    private fun getListItemType(it: AIChatRecordData): Int {
        return if (it.megType == null) 1 else
            when (it.megType) {
                "templateCard" -> 4
                "text" -> if (it.userType != 1) 3 else 1
                "estateMating" -> 1
                "newHouse" -> 5
                "tradeHouse" -> 5
                else -> 1
            }
    }

    /**
     * Only non-null arguments go into the request map, and each one is also saved so onResume can
     * repeat the call with the same values.
     */
    private fun sendAIChatSystemAnswer(question: String? = null, recordId: String? = null, templateRecordId:String? = null,templateId: String? = null) {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, String>()
        if (question != null) {
            lastSendQuestion = question
            map["question"] = question
        }
        if (recordId != null) {
            lastRecordId = recordId
            map["recordId"] = recordId
        }
        if (templateRecordId != null) {
            lastTemplateRecordId = templateRecordId
            map["templateRecordId"] = templateRecordId
        }
        if (templateId != null) {
            lastTemplateId = templateId
            map["templateId"] = templateId
        }
        isSystemAnswer = true
        api.sendAIChatSystemAnswer(map).runRx<AIChatRecordData>({
            enableSendQuestion = true
            lastSendQuestion = ""
            lastRecordId = ""
            lastTemplateRecordId = ""
            lastTemplateId = ""
            it?.let {
                aiChatGPTAdapter ?: return@let
                // itemCount - 2 is the placeholder added before the trailing item; it takes the
                // type and record data of the answer, so the adapter draws it as that record type.
                val position = aiChatGPTAdapter!!.itemCount - 2
                aiChatGPTAdapter!!.getItem(position).let { detailData ->
                    detailData.itemType = getListItemType(it)
                    detailData.templateData = it
                }
                // A full notifyDataSetChanged is used because the item's view type changed in
                // place.
                aiChatGPTAdapter!!.notifyDataSetChanged()
                scrollListBottom()
            }
        }, { _, _ ->
            enableSendQuestion = true
        })
    }

    /**
     * Fetches the answer in pieces. Each response replaces the placeholder text with the answer it
     * carries, and done both re-enables sending and stops polling. An unfinished response
     * schedules the same question again after 20 ms.
     */
    private fun sendAIChatFragment(question: String) {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, String>()
        map["question"] = question
        lastSendQuestion = question
        isSystemAnswer = false
        api.sendAIChatFragment(map).runRx<AIChatAnswerData>({
            it?.let {
                runOnUiThread {
                    // Sending stays locked until the server reports done, even if some text has
                    // already arrived.
                    enableSendQuestion = it.done
                    if (it.answer.isNotEmpty()) {
                        // Empty answers skip the list update but still reach the done check below,
                        // so polling goes on.
                        aiChatGPTAdapter ?: return@runOnUiThread
                        val position = aiChatGPTAdapter!!.itemCount - 2
                        aiChatGPTAdapter!!.getItem(position).let { detailData ->
                            detailData.content = it.answer
                        }
                        aiChatGPTAdapter!!.notifyDataSetChanged()
                        scrollListBottom()
                    }
                    if (it.done) {
                        lastSendQuestion = ""
                        lastRecordId = ""
                        // The colour is set here because the TextWatcher only runs when the text
                        // changes, and the box may already hold new text typed during the answer.
                        if (findViewById<EditText>(R.id.mEditAIChatContent).text.toString().isNotEmpty()) { //判断是否可以发送，按键是否可以点击
                            findViewById<RelativeLayout>(R.id.mLayoutChatSend)
                                .setBackgroundResource(R.drawable.shape_color_1677ff_corners_16dp)
                        }
                    } else {
                        //数据还没有返回完整，20毫秒之后继续请求数据
                        findViewById<EditText>(R.id.mEditAIChatContent).postDelayed(
                            {
                                sendAIChatFragment(question)
                            },
                            20
                        )
                    }
                }
            }
        }, { _, _ ->
            enableSendQuestion = true
        })
    }

    /**
     * Asks a separate endpoint with the logged-in user's id and writes the answer into the
     * adapter's last item, re-enabling sending on either callback.
     */
    private fun sendChatContent(question: String) {
        val api =
            NetWorkHelper.instance()
                .createApi(AIChatGPTApi::class.java)
        val map = HashMap<String, String>()
        val uid = DataStoreUtil.getLoginInfo()?.details?.id ?: "123"
        map["uid"] = uid
        map["question"] = question
        api.sendAIChatContentAsk(map).runRx<AIChatAnswerData>({
            it?.let {
                runOnUiThread {
                    enableSendQuestion = true
                    aiChatGPTAdapter ?: return@runOnUiThread
                    // Unlike the other answer handlers, this one writes to the last position,
                    // itemCount - 1.
                    val position = aiChatGPTAdapter!!.itemCount - 1
                    aiChatGPTAdapter!!.getItem(position).let { detailData ->
                        detailData.content = it.answer
                    }
                    aiChatGPTAdapter!!.notifyDataSetChanged()
                    scrollListBottom()
                }
            }
        }, { _, _ ->
            enableSendQuestion = true
        })
    }

    override fun onResume() {
        setBuriedpointPageName("ai_chat")
        // The previous page name is read before it is overwritten with this page's name below,
        // which the next page will read.
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "ai_chat"
        super.onResume()
        // An answer still locked in progress with a saved question is requested again, choosing
        // the call type from isSystemAnswer.
        if (!enableSendQuestion && lastSendQuestion.isNotEmpty()) {
            if (isSystemAnswer) {
                sendAIChatSystemAnswer(lastSendQuestion,lastRecordId,lastTemplateRecordId,lastTemplateId)
            } else {
                sendAIChatFragment(lastSendQuestion)
            }
        }
    }
}

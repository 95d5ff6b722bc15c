/*
 * Shows a swipeable stack of recommended houses (trade, rent or new, by houseType), where a right
 * swipe follows the top house and a left swipe only discards it. initView wires the adapter, the
 * swipe callback and the card layout manager, which all share the single `list` of cards.
 * getHouseList loads pages into that list through dealWithData, and a blank card carrying emptyStr
 * marks the end of the results. queryFilter reads the saved filter to build the title line.
 * EventBus events for filter changes or login reset paging and reload, and requestGen makes any
 * response already in flight be ignored.
 */
package com.dorranor.ui.houselist.heartHouse

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.house.HeartHouseAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.MapKeys
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.HeartHouseCardData
import com.dorranor.entity.home.HeartHouseData
import com.dorranor.entity.home.RegionData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.ui.attention.AttentionActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.widget.CardSwipe.CardItemTouchHelperCallback
import com.dorranor.widget.CardSwipe.CardLayoutManager
import com.dorranor.widget.CardSwipe.CardRecyclerView
import com.dorranor.widget.CardSwipe.OnSwipeListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers on EventBus in initView and unregisters in onDestroy, so eventAction only runs while
 * the activity is alive.
 */
class HeartHouseActivity : BaseActivity(), View.OnClickListener {
    private lateinit var heartHouseAdapter: HeartHouseAdapter
    /**
     * Given the same `list` instance as the adapter, so swipes and page loads act on one shared
     * card sequence.
     */
    private var cardCallBack: CardItemTouchHelperCallback<HeartHouseCardData>? = null
    private var houseType = 0
    private var houseKind = 0
    /**
     * Set before each request and cleared on success or on a failure of the current generation; it
     * keeps onSwiped from starting overlapping page loads.
     */
    private var isLoading = false
    /**
     * Bumped on every reset in eventAction; each request captures the value it started with and
     * drops its result if the two no longer match.
     */
    private var requestGen = 0
    private var list = ArrayList<HeartHouseCardData>()
    /**
     * Next page to request; starts at 1 and is advanced in dealWithData only while more pages
     * remain.
     */
    private var page = 1
    private var size = 20
    private var isHasNextPage =true
    /**
     * Filter state from queryFilter; it is cleared and refilled on each query and passed to the
     * filter screen when the title is tapped.
     */
    private val rooms = ArrayList<Int>()
    private val areas = ArrayList<Int>()
    private var cityCode = ""
    private var regions = ""
    private val region = ArrayList<RegionData>()
    private var budgetPrice =0
    /**
     * Created lazily by the first showNoLoginDialog call and reused afterwards.
     */
    private var noLoginDialog: CenterTipDialog? =null
    /**
     * Becomes true after any successful follow; onDestroy checks it to tell the native list to
     * refresh.
     */
    private var hashFocusHouse =false
    override fun getContentId(): Int {
        return R.layout.activity_heart_house
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).transparentNavigationBar().init()

        val bundle = intent.extras
        if (bundle!=null){
            if (bundle.containsKey("houseKind")){
                val kind = bundle.getString("houseKind","0")
                houseKind = kind.toDouble().toInt()
                houseType = HouseUtils.getHouseType(houseKind)
            }
            if (bundle.containsKey("houseType")){
                houseType = bundle.getInt("houseType")
            }
        }

        SpanUtils.with(findViewById(R.id.mTextHeartTitle))
            .append("心动选房")
            .setFontSize(resources.getDimension(R.dimen.sp_36).toInt())
            .append("\n添加选房条件，推荐更精准>")
            .setFontSize(resources.getDimension(R.dimen.sp_20).toInt())
            .create()

        findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse).itemAnimator = DefaultItemAnimator()
        // The adapter receives houseType once here, so it uses the type fixed at launch.
        heartHouseAdapter = HeartHouseAdapter(list, houseType)
        findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse).adapter = heartHouseAdapter

        cardCallBack = CardItemTouchHelperCallback(findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse),heartHouseAdapter, list)
        cardCallBack?.setOnSwipedListener(object :OnSwipeListener<HeartHouseCardData>{
            // Runs while a card is being dragged; without a token it shows the login dialog
            // (creating it on first use) and returns before any collect icon is drawn.
            override fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int) {
                if (!DataStoreUtil.hasToken()) {
                    if (noLoginDialog == null) {
                        showNoLoginDialog()
                    } else {
                        if (noLoginDialog?.isShow == false) {
                            noLoginDialog?.show()
                        }
                    }
                    return
                }
                // Left shows the unselected collect icon, right the selected one, and any other
                // direction hides it.
                val holder = viewHolder as HeartHouseAdapter.HeartViewHolder
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        Log.d("chh", "SWIPING_LEFT: ")
                        holder.mImageCollectStatus?.setImageResource(R.mipmap.heart_house_unselect_collect)
                        holder.mImageCollectStatus?.visibility = View.VISIBLE
                    }
                    ItemTouchHelper.RIGHT -> {
                        Log.d("chh", "SWIPING_RIGHT: ")
                        holder.mImageCollectStatus?.setImageResource(R.mipmap.heart_house_select_collect)
                        holder.mImageCollectStatus?.visibility = View.VISIBLE
                    }
                    else -> {
                        Log.d("chh", "else: ")
                        holder.mImageCollectStatus?.visibility = View.GONE
                    }
                }
            }

            // Runs after a card leaves the stack; a right swipe follows the house only when the
            // card data is present, not already followed and has an id, so a null card is skipped
            // because null does not equal false.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, t: HeartHouseCardData?, direction: Int) {
                val holder = viewHolder as HeartHouseAdapter.HeartViewHolder
                when (direction) {
                    // swiped to the left
                    CardItemTouchHelperCallback.SWIPED_LEFT -> Log.d("chh", "onSwiped SWIPED_LEFT: ")
                    // swiped to the right: follow the house
                    CardItemTouchHelperCallback.SWIPED_RIGHT -> {
                        Log.d("chh", "onSwiped SWIPED_RIGHT: ")
                        if(t?.isFocus()==false){
                            val houseId = t.houseId
                            if (!houseId.isNullOrEmpty()) {
                                focusHouse(houseId)
                            }
                        }
                    }
                    else -> Log.d("chh", "onSwiped else: ")
                }
                // One card left that has emptyStr set means only the end-of-results card remains,
                // so the foreground overlay is shown.
                if (list.size == 1) {
                    val houseId = list[0].emptyStr
                    if (!houseId.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.mLinearForeground).visibility = View.VISIBLE
                    }
                }
                holder.mImageCollectStatus?.visibility = View.GONE
                // Prefetch: when six or fewer cards remain, no load is running and more pages
                // exist, the next page is requested, so the stack refills before it runs out.
                if (!isLoading && isHasNextPage && list.size<=6){
                    getHouseList()
                }
            }

            override fun onSwipedClear() {

            }

        })
        // The touch helper is created from the callback and handed to CardLayoutManager before
        // being attached to the same RecyclerView.
        val itemTouchHelper = ItemTouchHelper(cardCallBack!!)
        val cardLayoutManager: CardLayoutManager = CardLayoutManager(findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse), itemTouchHelper)
        findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse).layoutManager = cardLayoutManager
        itemTouchHelper.attachToRecyclerView(findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse))
    }

    override fun initData() {
        // The house list loads whether or not the user is logged in; the saved filter is read only
        // with a token.
        getHouseList()
        if (DataStoreUtil.hasToken()){
            queryFilter()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.mImageBack).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextHeartTitle).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageHeart).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageUnSelectCollect).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageSelectCollect).setOnClickListener(this)
    }

    /**
     * Picks the trade (1), rent (2) or new (any other value) endpoint from houseType and sends the
     * current page and size; the device id is included only when getAgreeIn is true, otherwise an
     * empty value is sent.
     */
    private fun getHouseList() {
        isLoading =true
        val gen = requestGen
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["size"] = size
        map["equipmentId"] = if (DataStoreUtil.getAgreeIn()) {
            AppInfoKeys.uniqueDeviceId()
        } else{
            ""
        }

        when(houseType){
            1 ->{
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).getTradeSelectLike(map), {
                    // Responses whose captured generation no longer matches requestGen are
                    // discarded, so a reload after a filter change or login cannot be mixed with
                    // the old cards.
                    if (gen == requestGen) dealWithData(it)
                }, { _, _ ->
                    if (gen == requestGen) isLoading =false
                })
            }
            2 ->{
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).getRentSelectLike(map), {
                    if (gen == requestGen) dealWithData(it)
                }, { _, _ ->
                    if (gen == requestGen) isLoading =false
                })
            }
            else ->{
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).getNewSelectLike(map), {
                    if (gen == requestGen) dealWithData(it)
                }, { _, _ ->
                    if (gen == requestGen) isLoading =false
                })
            }
        }


    }

    /**
     * 处理数据
     */
    private fun dealWithData(houseData: HeartHouseData?) {
        // Appends a page to the shared list and updates the paging state; a null response only
        // clears isLoading.
        isLoading = false
        if (houseData != null) {
            val data = houseData.data
            // For example, page 3 of totalPages 3 gives false, which stops paging and adds the end
            // card below.
            isHasNextPage = page < houseData.totalPages
            var isNotify = true
            // From page 2 on, once the list already holds three or more cards, new cards are
            // appended without notifyDataSetChanged; the adapter is fully refreshed only on the
            // first page or when fewer than three cards remain.
            if (list.size >= 3 && page != 1) {
                isNotify = false
            }
            list.addAll(data)
            findViewById<LinearLayout>(R.id.mLinearForeground).visibility = View.GONE
            if (!isHasNextPage) {
                // A blank card whose only content is emptyStr goes at the end; other code checks
                // emptyStr to keep this card from being swiped through the buttons.
                val cardData = HeartHouseCardData()
                // An empty first page gets the no-results text and shows the foreground overlay;
                // otherwise the card says there are no more houses.
                if (data.isNullOrEmpty() && page == 1) {
                    cardData.emptyStr = "暂无相关房源，换个条件试试"
                    findViewById<LinearLayout>(R.id.mLinearForeground).visibility = View.VISIBLE
                } else {
                    cardData.emptyStr = "没有更多房源"
                }
                list.add(cardData)
            } else {
                // page only advances while more pages exist, so after the last page it stays on
                // that page number.
                page++
            }
            if (isNotify) {
                heartHouseAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * 关注房源
     */
    private fun focusHouse(houseId: String) {
        // Does nothing without stored user info; on success it emits FollowListRefresh through
        // EventEmitterUtils and records the follow for onDestroy.
        val userInfo = DataStoreUtil.getUserInfo()
        if (userInfo!=null){
            val map = HashMap<String, Any?>()
            map["houseType"] = houseType
            map["houseId"] = houseId
            map["customerId"] = userInfo.customerId
            runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).focusHouse(map), {
                EventEmitterUtils.sendStrEventEmitter("FollowListRefresh","")
                hashFocusHouse =true
            })
        }
    }
    /**
     * 获取筛选条件
     */
    private fun queryFilter() {
        // Loads the saved filter for this houseType, replaces the local filter state and builds a
        // short summary for the second title line; pos counts how many parts the summary already
        // holds.
        runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).getSelectLikeDetail(houseType), {
            if(it!=null){
                // Cleared first so repeated queries do not pile duplicate rooms, areas and regions
                // onto the old ones.
                clearFilter()
                rooms.addAll(it.rooms?:ArrayList())
                areas.addAll(it.area?:ArrayList())
                cityCode = it.cityCode?:""
                regions = it.regions?:""
                region.addAll(it.region?:ArrayList())
                budgetPrice =it.budgetPrice

                var pos =0
                var textTitle =""
                //价格
                if (budgetPrice != 0) {
                    // The "+" suffix is used only in the first two branches: rent at 10000 or
                    // types 1 and 3 at 1000, shown as a single top value.
                    val units = if (budgetPrice == 10000 || budgetPrice == 1000) "+" else ""
                    textTitle = if (houseType == 2 && budgetPrice == 10000) {
                        "月租金${budgetPrice}元$units"
                    } else if ((houseType == 1 || houseType == 3) && budgetPrice == 1000) {
                        "总价${budgetPrice}万$units"
                    } else {
                        // Uses the stored budget range only when budgetPrice lies strictly inside
                        // it; otherwise the range is ±20% using integer division, e.g. 300 gives
                        // 300/5*4=240 to 300/5*6=360, and 7 gives 4 to 6.
                        val inRange = budgetPrice > it.budgetStart && budgetPrice < it.budgetEnd
                        val start = if (inRange) it.budgetStart.toInt() else budgetPrice/5*4
                        val end = if (inRange) it.budgetEnd.toInt() else budgetPrice/5*6
                        if (houseType == 2) {
                            "月租金${start}-${end}元"
                        } else {
                            "总价${start}-${end}万"
                        }
                    }
                    pos++
                }

                //房型
                if (rooms.isNotEmpty()) {
                    // The room label comes from MapKeys.roomKeyMap for the first room only; after
                    // a price part it is prefixed with a space and ends with "等>".
                    textTitle += if (pos > 0) " ${MapKeys.roomKeyMap[rooms[0]]}等>" else "${MapKeys.roomKeyMap[rooms[0]]}"
                    pos++
                }

                //区域
                if (regions.isNotEmpty() && pos == 1) {
                    val split = regions.split(",")
                    val units = if (split.size == 1) ">" else "等>"
                    textTitle += " ${split[0]}$units"
                    pos++
                }

                // Area is added only when at most one part exists; it looks up the label whose map
                // value equals the first area, and with no earlier part that label replaces the
                // title.
                if (areas.isNotEmpty() && (pos==0 || pos==1)) {
                    val area = MapKeys.areaMap
                    if (area!=null){
                        for (map in area){
                            if(map.value == areas[0]){
                                textTitle = if(pos == 0){
                                    map.key
                                }else {
                                    val units = if (areas.size > 1) "等>" else ">"
                                    "$textTitle ${map.key}$units"
                                }
                            }
                        }
                    }
                    pos++
                }

                // A summary with exactly one part still gets the trailing ">" that the multi-part
                // forms already end with.
                if (pos==1){
                    textTitle+=">"
                }

                // An empty summary falls back to the default prompt that initView also shows.
                SpanUtils.with(findViewById(R.id.mTextHeartTitle))
                    .append("心动选房")
                    .setFontSize(resources.getDimension(R.dimen.sp_36).toInt())
                    .append("\n${textTitle.ifEmpty { "添加选房条件，推荐更精准>" }}")
                    .setFontSize(resources.getDimension(R.dimen.sp_20).toInt())
                    .create()

            }
        })
    }

    /**
     * Resets every filter field that queryFilter fills, so fields missing from a response end up
     * empty or zero.
     */
    private fun clearFilter(){
        rooms.clear()
        areas.clear()
        region.clear()
        cityCode = ""
        regions = ""
        budgetPrice =0
    }

    /**
     * Delivered on the main thread, so the views and list can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAction(eventData: EventData) {
        val action = eventData.action
        // A filter change and a login both re-read the filter when logged in and restart paging
        // from page 1; bumping requestGen makes in-flight responses be ignored.
        if (action == "heartHouseAddFilterSucceed") {
            if (DataStoreUtil.hasToken()){
                queryFilter()
            }
            page =1
            requestGen++
            isLoading = false
            isHasNextPage = true
            list.clear()
            // Clears the card views at once, because the emptied list alone is not passed to the
            // adapter until the next notify in dealWithData.
            findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse).removeAllViews()
            getHouseList()
        }else if(action== "LoginIn"){
            if (DataStoreUtil.hasToken()){
                queryFilter()
            }
            page =1
            requestGen++
            isLoading = false
            isHasNextPage = true
            list.clear()
            findViewById<CardRecyclerView>(R.id.mRecycleHeartHouse).removeAllViews()
            getHouseList()
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {}
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageBack -> {
                finish()
            }
            // When logged in, the current filter state goes to the filter screen, with the region
            // list serialized to JSON; when not logged in, the shared login dialog is shown.
            R.id.mTextHeartTitle -> {
                if (DataStoreUtil.hasToken()){
                    val bundle = Bundle()
                    bundle.putInt("houseType",houseType)
                    bundle.putIntegerArrayList("rooms",rooms)
                    bundle.putIntegerArrayList("areas",areas)
                    bundle.putString("cityCode",cityCode)
                    bundle.putString("regions",regions)
                    bundle.putString("region",GsonUtils.toJson(region))
                    bundle.putInt("budgetPrice",budgetPrice)
                    ActivityUtils.startActivity(bundle,HeartHouseFilterActivity::class.java)
                }else{
                    showNoLoginDialog()
                }
            }
            // When not logged in, this builds a new dialog on each tap, and its confirm action
            // opens login with an index of houseType-1.
            R.id.mImageHeart -> {
                if (DataStoreUtil.hasToken()){
                    startActivity(Intent(this,AttentionActivity::class.java).putExtra("position",1))
                }else{
                    XPopup.Builder(this)
                        .asCustom(
                            CenterTipDialog(this,"登录后可以记录喜欢的房源",{
                                val bundle = Bundle()
                                bundle.putString("type","loginToAttention")
                                bundle.putInt("index",houseType-1)
                                ActivityUtils.startActivity(bundle,LoginActivity::class.java)
                            },{}, "取消", "去登录",R.color.color333333, R.color.color2965AF, R.color.color666666, "登录提示"))
                        .show()
                }
            }
            // The two collect buttons run a 300 ms programmatic swipe, left or right, but only
            // when a card exists and the top card is not the end-of-results card.
            R.id.mImageUnSelectCollect ->{
                if (DataStoreUtil.hasToken()){
                    if (list.size > 0) {
                        val tip = list[0].emptyStr
                        if (tip.isNullOrEmpty()) {
                            cardCallBack?.handleCardSwipe(ItemTouchHelper.LEFT,300L)
                        }
                    }
                }else {
                    showNoLoginDialog()
                }
            }
            R.id.mImageSelectCollect ->{
                if (DataStoreUtil.hasToken()){
                    if (list.size > 0) {
                        val tip = list[0].emptyStr
                        if (tip.isNullOrEmpty()) {
                            cardCallBack?.handleCardSwipe(ItemTouchHelper.RIGHT,300L)
                        }
                    }
                }else {
                    showNoLoginDialog()
                }
            }
        }
    }

    /**
     * Only the first call builds the dialog and shows it through XPopup with outside touches
     * ignored; later calls reuse that instance.
     */
    private fun showNoLoginDialog() {
        if (noLoginDialog == null) {
            noLoginDialog = CenterTipDialog(this,"登录后可以记录喜欢的房源",
                { JumpUtils.jumpToLoginPage() },
                { },
                "取消",
                "去登录",
                R.color.color333333,
                R.color.color2965AF,
                R.color.color666666,
                "登录提示"
            )
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(noLoginDialog).show()
        } else {
            noLoginDialog?.show()
        }
    }
    override fun onResume() {
        // Sets this page's tracking name, takes the stored previous page name, then stores itself
        // as the previous page for the next screen, all before super.onResume.
        setBuriedpointPageName("HeartbeatFindHouse")
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = buriedpointPageName
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Only new-house screens (houseType 3) that followed at least one house send
        // NativeUpdateHouseList with the type.
        if(hashFocusHouse && houseType==3){
            ActionKeys.sendEventTypeData("NativeUpdateHouseList",houseType)
        }
    }
}

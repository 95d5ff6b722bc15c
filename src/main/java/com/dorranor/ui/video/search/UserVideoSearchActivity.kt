/*
 * Lets the user search the videos on a profile page: a search-history list is shown until a search
 * runs, and then a pager of result fragments. initView compares the "userId" extra with the
 * logged-in id. For the user's own profile it builds two result fragments (liked at index 0, works
 * at index 1) and shows the type selector; for anyone else it builds one works fragment. A search
 * from the button, the keyboard or a history item saves the keyword through VideoApi, reloads the
 * history and passes the text to the fragments. Screens that the fragments open through
 * lunchActivity report back here, and every fragment is then updated.
 */
package com.dorranor.ui.video.search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.adapter.video.search.UserVideoSearchHistoryAdapter
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseActivity
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.utils.DataStoreUtil

/**
 * Implements OnClickListener so that initListener can register this activity as the one click
 * handler for back, clear, search, the type selector and the result tabs.
 */
class UserVideoSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Taken from the "userId" extra and sent with every history request. It stays empty when the
     * extra is missing, and then no fragment is created.
     */
    private var userId = ""
    /**
     * Used only in the default hint shown when another user's profile has no search history.
     */
    private var nickName = ""

    //1-我的视频：0-赞过，1-作品  2-其他用户视频：1-作品
    private var searchType = 0
    // 是否为自己的视频
    private var isMyself = false
    /**
     * Stays null until initView creates it. Later uses go through ?. and do nothing before then.
     */
    private var historyAdapter : UserVideoSearchHistoryAdapter?= null

    /**
     * Filled once in initView, before the pager adapter is set. A fragment's index is its pager
     * position. For the user's own videos the index also equals searchType (0 liked, 1 works).
     * Another user has a single works fragment at index 0. Every element is cast to
     * UserVideoSearchResultFragment.
     */
    private val fragments = ArrayList<Fragment>()
    //tab选中  0-点赞过  1-作品
    private var tabSelectType = 0

    //注册一个用于获取Activity返回结果的ActivityResultCallback
    private val lunchActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // A result without a data Intent is ignored. The custom result codes 1 and 2 are checked
        // here, so the standard RESULT_OK matches neither branch.
        if (it.data!= null){
            when{
                it.resultCode == 1 ->{//刷新可见状态
                    Log.d("chhhh","isVisibleOnly: ${it.data?.getBooleanExtra("isVisibleOnly",false)}")
                    Log.d("chhhh","videoArr: ${it.data?.getStringExtra("videoArr")}")
                    it.data?.apply {
                        // A missing or empty "videoArr" string leaves every fragment unchanged.
                        getStringExtra("videoArr")?.let { videoArr ->
                            if (videoArr.isNotEmpty()){
                                // The same visibility change goes to every fragment, so both the
                                // liked and works lists are updated.
                                fragments.forEach {frg->
                                    (frg as UserVideoSearchResultFragment).editVideoVisible(videoArr)
                                }
                            }
                        }
                    }
                }
                it.resultCode == 2 ->{//删除作品就从列表里面删除
                    it.data?.apply {
                        // Example: resultCode 2 with videoId "v9" calls deleteVideoByVideoId("v9")
                        // on each fragment. A missing videoId does nothing.
                        getStringExtra("videoId")?.let { videoId ->
                            fragments.forEach {frg->
                                (frg as UserVideoSearchResultFragment).deleteVideoByVideoId(videoId)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack ->{
                onBackPressed()
            }
            // Empties the box and returns to the history view. When the results view is showing,
            // every fragment's results are cleared and the selector is redrawn.
            R.id.mIvClear ->{
                findViewById<EditText>(R.id.mEditSearch).setText("")
                if (findViewById<View>(R.id.mViewVideoResult).isVisible){
                    fragments.forEach {
                        (it as UserVideoSearchResultFragment).clearAdapterData()
                    }
                    findViewById<View>(R.id.mViewVideoResult).visibility = View.GONE
                    historyChangeTab()
                }
            }
            R.id.mTvSearch ->{//点击搜索
                clickSearch()
            }
            R.id.mLinearLike ->{
                // A tap on the type that is already chosen does nothing. Otherwise only
                // searchType, the selector look and the hint change; results already on screen are
                // not reloaded.
                if (searchType == 0){
                    return
                }
                searchType = 0
                historyChangeTab()
            }
            R.id.mLinearWork ->{
                // Same as the liked option, but for works (searchType 1).
                if (searchType == 1){
                    return
                }
                searchType = 1
                historyChangeTab()
            }

            // Marks the tab and moves the pager to page 0. The page then loads only if its
            // fragment has not loaded data yet. When the page really changes, onPageSelected runs
            // the same check, and the isLoadData guard keeps the load from running twice.
            R.id.mTvTabLike ->{
                if (!findViewById<TextView>(R.id.mTvTabLike).isSelected) {
                    findViewById<TextView>(R.id.mTvTabLike).isSelected = true
                    findViewById<TextView>(R.id.mTvTabWork).isSelected = false
                    findViewById<ViewPager>(R.id.mVpSearchVideo).currentItem = 0
                    (fragments[0] as UserVideoSearchResultFragment).apply {
                        if (!isLoadData()) {
                            initGetData()
                        }
                    }
                }
            }
            R.id.mTvTabWork ->{
                // Same as the liked tab, but for page 1. fragments[1] exists only when isMyself.
                if (!findViewById<TextView>(R.id.mTvTabWork).isSelected) {
                    findViewById<TextView>(R.id.mTvTabWork).isSelected = true
                    findViewById<TextView>(R.id.mTvTabLike).isSelected = false
                    findViewById<ViewPager>(R.id.mVpSearchVideo).currentItem = 1
                    (fragments[1] as UserVideoSearchResultFragment).apply {
                        if (!isLoadData()) {
                            initGetData()
                        }
                    }
                }
            }
        }
    }

    override fun getContentId(): Int {
        return R.layout.activity_user_video_search
    }

    override fun initView() {
        immersionBar(R.color.white)

        // Without extras, or without "userId", the fragments list stays empty and the pager gets
        // no pages.
        intent?.extras?.apply {
            if (containsKey("userId")){
                userId = getString("userId","")
                // The logged-in id is used only when a token exists; without a token the
                // comparison is against an empty string.
                if (userId == if (DataStoreUtil.hasToken()) (DataStoreUtil.getLoginInfo()?.details?.id ?: "") else ""){//判断是否为我自己的视频
                    isMyself = true
                    // historyChangeTab is called here because it reads isMyself and searchType,
                    // and both must already be set.
                    searchType = 0
                    historyChangeTab()
                    findViewById<EditText>(R.id.mEditSearch).hint = "搜索你赞过的视频"
                    // The liked fragment (type 0) is added first, so the liked page sits at index
                    // 0 and the works page at index 1, matching searchType.
                    fragments.add(UserVideoSearchResultFragment(0,isMyself,userId,lunchActivity))
                    fragments.add(UserVideoSearchResultFragment(1,isMyself,userId,lunchActivity))
                    findViewById<View>(R.id.mViewHistory).visibility = View.VISIBLE
                    // The history list section stays hidden until getVideoSearchHistory returns
                    // entries.
                    findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlVideoTypeTab).visibility = View.VISIBLE
                }else{
                    isMyself = false
                    searchType = 1
                    findViewById<EditText>(R.id.mEditSearch).hint = "搜索作品"
                    // Another user's only fragment has type 1 but sits at index 0. The tab row is
                    // hidden because there is only one page.
                    fragments.add(UserVideoSearchResultFragment(1,isMyself,userId,lunchActivity))
                    findViewById<LinearLayout>(R.id.mLlVideoTypeTab).visibility = View.GONE
                }
            }
            if (containsKey("nickName")){
                nickName = getString("nickName","")
            }
        }

        findViewById<RecyclerView>(R.id.mRvHistory).layoutManager = LinearLayoutManager(this)
        historyAdapter = UserVideoSearchHistoryAdapter(R.layout.item_video_search_history)
        findViewById<RecyclerView>(R.id.mRvHistory).adapter = historyAdapter

        // One object serves as both the adapter and the page listener. fragments must be filled
        // before this point, because getItem and getCount read that list.
        val viewPagerAdapter = MyViewPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT)
        findViewById<ViewPager>(R.id.mVpSearchVideo).adapter = viewPagerAdapter
        findViewById<ViewPager>(R.id.mVpSearchVideo).addOnPageChangeListener(viewPagerAdapter)
    }

    override fun initData() {
        //获取搜索历史
        getVideoSearchHistory()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.mIvBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvClear).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvSearch).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearLike).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearWork).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvTabLike).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvTabWork).setOnClickListener(this)
        //输入框监听
        findViewById<EditText>(R.id.mEditSearch).apply {
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is shown only while the box has text.
                    this@UserVideoSearchActivity.findViewById<ImageView>(R.id.mIvClear).visibility = if (s.toString().isEmpty()){View.GONE} else{View.VISIBLE}
                    // Erasing all the text while results are shown has the same effect as the
                    // clear icon: results are cleared, the results view is hidden and the selector
                    // is redrawn.
                    if (s.toString().isEmpty() && this@UserVideoSearchActivity.findViewById<View>(R.id.mViewVideoResult).isVisible){
                        fragments.forEach {
                            (it as UserVideoSearchResultFragment).clearAdapterData()
                        }
                        this@UserVideoSearchActivity.findViewById<View>(R.id.mViewVideoResult).visibility = View.GONE
                        historyChangeTab()
                    }
                }
            })
            // Only the keyboard's search action is consumed (true) and routed to clickSearch.
            // Other actions return false and get the default handling.
            setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        clickSearch()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        historyAdapter?.apply {
            // Puts the tapped keyword in the box, saves it to history again and searches. Unlike
            // clickSearch, there is no blank-text check here.
            setOnItemClickListener { adapter, view, position ->//搜索历史item点击监听
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.mEditSearch))
                val keyword = adapter.data[position] as String
                findViewById<EditText>(R.id.mEditSearch).setText(keyword)
                findViewById<EditText>(R.id.mEditSearch).clearFocus()
                addVideoSearchHistory(keyword)
                toStartSearch()
            }
            // Only mIvHistoryDel is registered for child clicks, which is why the listener below
            // has that single branch.
            addChildClickViewIds(R.id.mIvHistoryDel)
            setOnItemChildClickListener { adapter, view, position ->//删除搜索历史
                val keyword = adapter.data[position] as String
                when (view.id) {
                    R.id.mIvHistoryDel ->{
                        deleteVideoSearchHistory(keyword)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        //正在显示搜索到的视频
        if (findViewById<View>(R.id.mViewVideoResult).isVisible){
            findViewById<EditText>(R.id.mEditSearch).setText("")
            fragments.forEach {
                (it as UserVideoSearchResultFragment).clearAdapterData()
            }
            findViewById<View>(R.id.mViewVideoResult).visibility = View.GONE
            historyChangeTab()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * 搜索tab切换
     */
    private fun historyChangeTab() {
        // Redraws both selector buttons from searchType: 0 highlights liked and 1 highlights
        // works. The hint for another user is always the works hint.
        findViewById<LinearLayout>(R.id.mLinearLike).setBackgroundResource(if (searchType == 0){
            R.drawable.shape_stroke_fe3666_w1_radius8 }else{
            R.drawable.shape_stroke_dddddd_w1_radius8 })
        findViewById<ImageView>(R.id.mIvLike).setImageResource(if(searchType == 0){R.mipmap.user_video_search_like_select}else{R.mipmap.user_video_search_like_unselect})
        findViewById<TextView>(R.id.mTvLike).setTextColor(ColorUtils.getColor(if(searchType == 0){R.color.colorFE3666}else{R.color.color333333}))

        findViewById<LinearLayout>(R.id.mLinearWork).setBackgroundResource(if (searchType == 1){
            R.drawable.shape_stroke_fe3666_w1_radius8 }else{
            R.drawable.shape_stroke_dddddd_w1_radius8 })
        findViewById<ImageView>(R.id.mIvWork).setImageResource(if(searchType == 1){R.mipmap.user_video_serch_work_select}else{R.mipmap.user_video_search_work_unselect})
        findViewById<TextView>(R.id.mTvWork).setTextColor(ColorUtils.getColor(if(searchType == 1){R.color.colorFE3666}else{R.color.color333333}))
        findViewById<EditText>(R.id.mEditSearch).hint = if (isMyself) { if (searchType == 0){"搜索你赞过的视频"}else{"搜索你发过的视频"} }else{"搜索作品"}
    }

    //进行搜索
    private fun toStartSearch() {
        // If results are already showing, every fragment gets the new text and reloads at once. On
        // the first search, the results view is shown and loading is delayed.
        if (findViewById<View>(R.id.mViewVideoResult).isVisible){
            fragments.forEach {
                (it as UserVideoSearchResultFragment).apply {
                    setSearchText(findViewById<EditText>(R.id.mEditSearch).text.toString())
                    initGetData()
                }
            }
        }else{
            if (isMyself){//我的视频
                // Puts the tab highlight on the page that matches the type chosen in the history
                // view.
                findViewById<TextView>(R.id.mTvTabLike).isSelected = searchType != 1
                findViewById<TextView>(R.id.mTvTabWork).isSelected = searchType == 1
            }
            findViewById<View>(R.id.mViewVideoResult).visibility = View.VISIBLE
            // Runs 100 ms after the results view is made visible. The box text is read at that
            // time, not when the search was started.
            findViewById<View>(R.id.mViewVideoResult)?.postDelayed({
                fragments.forEach {
                    (it as UserVideoSearchResultFragment).setSearchText(findViewById<EditText>(R.id.mEditSearch).text.toString())
                }
                if (isMyself){
                    if (searchType == 0){
                        // Example: isMyself, searchType 1 and the pager on 0.
                        // setCurrentItem(1,false) triggers onPageSelected(1), which loads
                        // fragments[1] if it has not loaded. When the pager is already on the
                        // page, no page change fires, so initGetData is called directly.
                        if (findViewById<ViewPager>(R.id.mVpSearchVideo).currentItem !=0){
                            findViewById<ViewPager>(R.id.mVpSearchVideo).setCurrentItem(0,false)
                        }else{
                            (fragments[0] as UserVideoSearchResultFragment).initGetData()
                        }
                    }else{
                        if (findViewById<ViewPager>(R.id.mVpSearchVideo).currentItem != searchType){
                            findViewById<ViewPager>(R.id.mVpSearchVideo).setCurrentItem(searchType,false)
                        }else{
                            (fragments[searchType] as UserVideoSearchResultFragment).initGetData()
                        }
                    }
                }else{
                    (fragments[0] as UserVideoSearchResultFragment).initGetData()
                }
            },100)
        }
    }

    //添加搜索内容
    private fun addVideoSearchHistory(text : String){
        // Sends the keyword, the profile's userId and the device id. On success the whole list is
        // fetched again, so the history order comes from the server response.
        val map = hashMapOf<String,String>()
        map["text"] = text
        map["userId"] = userId
        map["equipmentId"] = AppInfoKeys.uniqueDeviceId()
        runRx(NetWorkHelper.instance().createApi(VideoApi::class.java).addVideoSearchHistory(map)){
            getVideoSearchHistory()//重新获取
        }
    }

    //获取搜索内容
    private fun getVideoSearchHistory(){
        val map = hashMapOf<String,String>()
        map["userId"] = userId
        map["equipmentId"] = AppInfoKeys.uniqueDeviceId()
        // Own profile: only the list section is toggled. Another user's profile: an empty or null
        // list swaps the history block for a hint naming the user, and a non-empty list shows
        // history and hides mLlSearchType.
        runRx(NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoSearchHistory(map)){
            if (isMyself){
                findViewById<LinearLayout>(R.id.mLlHistory).visibility = if (it.isNullOrEmpty()){View.GONE}else{View.VISIBLE}
                historyAdapter?.setList(it)
            }else{//其他人的
                if (it.isNullOrEmpty()){
                    findViewById<View>(R.id.mViewHistory).visibility = View.GONE
                    findViewById<View>(R.id.mViewHintDefault).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mTvHint).text = "搜索${nickName}发过的作品"
                }else{
                    findViewById<View>(R.id.mViewHistory).visibility = View.VISIBLE
                    findViewById<View>(R.id.mViewHintDefault).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlSearchType).visibility = View.GONE
                    historyAdapter?.setList(it)
                }
            }
        }
    }

    //删除一条搜索内容
    private fun deleteVideoSearchHistory(text : String){
        val map = hashMapOf<String,String>()
        map["text"] = text
        map["userId"] = userId
        map["equipmentId"] = AppInfoKeys.uniqueDeviceId()
        runRx(NetWorkHelper.instance().createApi(VideoApi::class.java).deleteVideoSearchHistory(map)){
            // With one entry left (or no adapter), the list is cleared and the empty state is
            // shown instead of removing the item. Example: with 3 entries, remove(text) leaves 2;
            // with 1 entry, setList(ArrayList()) leaves 0 and hides the history.
            if ((historyAdapter?.data?.size?:1) == 1){
                historyAdapter?.setList(ArrayList())
                if (isMyself) {//我的视频
                    findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
                }else {
                    findViewById<View>(R.id.mViewHistory).visibility = View.GONE
                    findViewById<View>(R.id.mViewHintDefault).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mTvHint).text = "搜索${nickName}发过的作品"
                }
            }else{
                historyAdapter?.remove(text)
            }
        }
    }

    private fun clickSearch(){
        // Example: "  " fails the trim check, so the box is emptied and a prompt is shown. " cat "
        // passes and is saved untrimmed.
        if (findViewById<EditText>(R.id.mEditSearch).text.toString().trim().isNotEmpty()){
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.mEditSearch))
            addVideoSearchHistory(findViewById<EditText>(R.id.mEditSearch).text.toString())
            toStartSearch()
        }else{
            findViewById<EditText>(R.id.mEditSearch).setText("")
            showNormal("请输入作品关键词")
        }
    }


    /**
     * An inner class so it can read the activity's fragments list and views.
     */
    private inner class MyViewPagerAdapter : FragmentPagerAdapter, ViewPager.OnPageChangeListener {
        constructor(fm: FragmentManager, behavior: Int) : super(fm, behavior) {}

        /**
         * The position is an index into fragments. It matches searchType only in the own-video
         * case.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {

        }

        /**
         * Keeps the tab highlight in step with swipes and loads a page the first time it is
         * selected. fragments[position] is cast to UserVideoSearchResultFragment, like every other
         * fragment use here.
         */
        override fun onPageSelected(position: Int) {
            findViewById<TextView>(R.id.mTvTabLike).isSelected = position == 0
            findViewById<TextView>(R.id.mTvTabWork).isSelected = position == 1

            fragments[position].apply {
                (this as UserVideoSearchResultFragment).apply {
                    if (!isLoadData()) {
                        initGetData()
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

}

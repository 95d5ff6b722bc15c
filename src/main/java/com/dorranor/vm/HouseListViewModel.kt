/*
 * Backs two screens with one view model: a house list fragment and a shop window activity that
 * shows an agent's info and tabs. initListener attaches callbacks to whichever owner it receives,
 * so filter, refresh, load-more and follow actions on the screen call repository requests whose
 * results are posted to the LiveData fields. onStateChanged starts loading on ON_CREATE, reading
 * agentId from the activity intent or param1 and param2 from the fragment arguments. The filter
 * keyword is stored in the house list repository with put and get, and is shared by the filter
 * callback and every getHouseList call.
 */
package com.dorranor.vm

import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.data.model.AgentCustomerInfo
import com.dorranor.data.model.AgentInfo
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.HttpResultTab
import com.dorranor.data.model.ToastType
import com.dorranor.data.repository.HouseListRepository
import com.dorranor.data.repository.UserRepository
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.event.EventData
import com.dorranor.ui.houselist.BaseHouseListFragment
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created lazily, so owner is read on first use rather than when the view model is
     * constructed.
     */
    private val houseListRepository: HouseListRepository by lazy {
        HouseListRepository(owner)
    }

    private val userRepository = UserRepository()

    /** 顶部经纪人信息 */
    val brokerInfo = MutableLiveData<AgentInfo>()

    /** 经纪人销售信息 */
    val customerInfo = MutableLiveData<AgentCustomerInfo>()

    /** 顶部Tab */
    val tabInfo = MutableLiveData<List<HttpResultTab>>()

    /** 房源列表 */
    val houseListData = MutableLiveData<List<HouseListBean>>()

    /** 房源列表-加载更多 */
    val moreHouseList = MutableLiveData<List<HouseListBean>>()

    /** 列表样式 */
    val listStyle = MutableLiveData(2)

    /**
     * Attaches callbacks that match the owner's type; an owner of any other type gets none.
     */
    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        if (source is BaseHouseListFragment) {
            // Stores the keyword in the repository before reloading, because getHouseList reads it
            // back from there; the reload starts again from the first page.
            source.onFilterSetCallback = {
                houseListRepository.put("keyword", it)
                getHouseList(false)
            }
            // The completion only tells the screen to stop refreshing; the success and has-data
            // flags are dropped.
            source.onRefreshCallback = {
                getHouseList(false) { _, _ ->
                    it.invoke()
                }
            }
            source.onLoadMoreCallback = {
                getHouseList(true) { s, b ->
                    it.invoke(s, b)
                }
            }
            // Reports the stored keyword, or an empty string when none was stored or it is not a
            // String.
            source.filterCallback = {
                it.invoke(houseListRepository.get("keyword") as? String ?: "")
            }
        } else if (source is ShopWindowActivity) {
            // Hands the agent info to the caller only after it has loaded; before that, the
            // request does nothing.
            source.customerIdOwner = { customerId ->
                brokerInfo.value?.let {
                    customerId.invoke(it)
                }
            }
            source.onRefreshCallback = {
                loadBrokerInfo()
            }
            // After a successful follow request, adjusts the fans count against the loaded info.
            // With fans 10, following gives 11, or stays 10 if the info already shows the agent as
            // followed. Unfollowing gives 9 if it was followed, otherwise 10. Nothing is reported
            // when the info or fans is null.
            source.onFocusStateChangeCallback = { isFocus, fansCount ->
                payAttentionToBroker(isFocus) {
                    brokerInfo.value?.let { info ->
                        info.fans?.let { fansCount.invoke(if (isFocus) if (info.isFocusCustomer) it else it + 1 else if (info.isFocusCustomer) it - 1 else it) }
                    }
                }
            }
            source.setOnRefreshListener()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Compares exact classes, so a subclass of either screen does not match here,
                // unlike the is checks in initListener.
                if (source::class.java == ShopWindowActivity::class.java) {
                    val intent = (source as ShopWindowActivity).intent
                    // Without an agentId, neither the agent info nor the tabs load.
                    intent.getStringExtra("agentId")?.let {
                        loadBrokerInfo()
                        houseListRepository.getShopWindowTab(it, onSuccessCallback = { list ->
                            tabInfo.postValue((list?.toMutableList() ?: mutableListOf()).apply {
                                // Puts a tab with id 0 labelled 全部 at the front; a null list still
                                // yields that single tab.
                                add(0, HttpResultTab(0, "全部"))
                            })
                        }, onFailedCallback = simpleFailureCallback)
                    }
                } else if (source::class.java == BaseHouseListFragment::class.java) {
                    getHouseList(false)
                }
            }

            else -> {
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Each of these views opens the agent's user page, but only once the agent info has
            // loaded.
            R.id.iv_avatar, com.tencent.qcloud.xiaoshipin.R.id.tv_title, R.id.ll_collapsed_header -> {
                brokerInfo.value?.let {
                    JumpUtils.jumpToUserMainPage(it.customerId)
                }
            }

            R.id.iv_list_style -> {
                // Toggles between styles 1 and 2; any value other than 1, including the initial 2,
                // switches to 1.
                listStyle.postValue(if (listStyle.value == 1) 2 else 1)
            }

            else -> {
            }
        }
    }

    private fun loadBrokerInfo() {
        // Only the success branch posts, so a failed request leaves brokerInfo unchanged.
        intent?.getStringExtra("agentId")?.let {
            viewModelScope.launch(Dispatchers.Main) {
                houseListRepository.getAgentInfo(it).onSuccess {
                    brokerInfo.postValue(it)
                }
            }
        }
    }

    /**
     * Precondition: owner must be a ShopWindowActivity, because the cast throws otherwise.
     */
    fun getAgentCustomerInfo() {
        ((owner as ShopWindowActivity).intent).getStringExtra("agentId")?.let {
            houseListRepository.getAgentCustomerInfo(it, onSuccessCallback = {
                customerInfo.postValue(it)
            }, onFailedCallback = simpleFailureCallback)
        }
    }

    fun getHouseList(
        isLoadMore: Boolean,
        callback: ((isSuccess: Boolean, hasData: Boolean) -> Unit)? = null
    ) {
        // Requires owner to be a BaseHouseListFragment. A missing id becomes an empty string and a
        // missing house type becomes 0.
        val organizationCustomerId =
            (owner as BaseHouseListFragment).arguments?.getString("param1")
        val houseType =
            (owner as BaseHouseListFragment).arguments?.getInt("param2")
        // Load-more pages go to moreHouseList and first pages to houseListData. The callback
        // receives true and whether the page was non-empty, or false and false on failure before
        // the shared failure handler runs.
        houseListRepository.apply {
            getHouseListData(isLoadMore, houseType ?: 0, organizationCustomerId ?: "",
                keyword = houseListRepository.get("keyword") as? String ?: "", onSuccessCallback = {
                    val houseTypeList = mutableListOf<HouseListBean>()
                    it.forEach {
                        // The view type is houseType minus one, with null treated as 1; for
                        // example, houseType 2 gives view type 1.
                        houseTypeList.add(
                            HouseListBean(
                                ((it.houseType ?: 1) - 1).toString().toInt()
                            ).apply {
                                // Picks the payload that matches houseType: 1 is trade, 2 is rent,
                                // and any other value, including null, is new house.
                                houseBean = when (it.houseType) {
                                    1 -> {
                                        it.basicsTradeHouseListVO
                                    }

                                    2 -> {
                                        it.basicsRentHouseListVO
                                    }

                                    else -> it.basicsNewHouseListVO
                                }
                            }
                        )
                    }
                    if (isLoadMore) moreHouseList.postValue(houseTypeList) else houseListData.postValue(
                        houseTypeList
                    )
                    callback?.invoke(true, it.isNotEmpty())
                }, onFailedCallback = { code, msg ->
                    callback?.invoke(false, false)
                    simpleFailureCallback.invoke(code, msg)
                })
        }
    }

    /**
     * Sends the follow toggle for the loaded agent's customerId, which is null before the info
     * loads. The toast appears only when the result flag is true, but callback runs on every
     * success response.
     */
    private fun payAttentionToBroker(payAttentionOrCancel: Boolean, callback: () -> Unit) {
        userRepository.apply {
            addOrRemoveAttention(brokerInfo.value?.customerId, payAttentionOrCancel, onSuccess = {
                if (it) {
                    ToastUtil.showToast(
                        CombineToast.createToast(
                            R.string.focus_on_success,
                            ToastType.SMILING_FACE
                        )
                    )
                }
                callback.invoke()
            }, simpleFailureCallback)
        }
    }

    /**
     * Only the shop window screen reacts: a LoginIn action reloads the agent info, and other
     * actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: EventData) {
        if (owner is ShopWindowActivity) {
            when (data.action) {
                "LoginIn" -> {
                    loadBrokerInfo()
                }

                else -> {

                }
            }
        }
    }

    override fun registerEventBus(): Boolean {
        return true
    }
}

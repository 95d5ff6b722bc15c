/*
 * Loads agent lists, agent planets, urban areas, questionnaires and questionnaire results through
 * one FindAgentRepository, publishing them to LiveData fields or to callers' callbacks. On
 * ON_CREATE it always requests the first agent page. If the owner is a FindAgentActivity it then
 * builds a LocService and requests planets; otherwise it loads questionnaires. getAgentPlanets
 * reads locService, so it must run only after that branch has assigned it.
 */
package com.dorranor.vm

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.data.model.AgentInfo
import com.dorranor.data.model.MatchedAgentPlanet
import com.dorranor.data.model.MatchingAgent
import com.dorranor.data.model.Questionnaire
import com.dorranor.data.model.UrbanArea
import com.dorranor.data.repository.FindAgentRepository
import com.dorranor.ui.home.FindAgentActivity

class FindAgentViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Assigned only when the owner is a FindAgentActivity, so reading it from any other owner
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var locService: LocService
    private val agentRepository = FindAgentRepository()
    /**
     * Refresh results land here, while load-more pages go to moreDataObserver, so observers can
     * replace or append.
     */
    val dataObserver = MutableLiveData<List<AgentInfo>>()
    val moreDataObserver = MutableLiveData<List<AgentInfo>>()
    val matchedAgentPlanets = MutableLiveData<List<MatchedAgentPlanet>>()
    val questionnaires = MutableLiveData<List<Questionnaire>>()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        if (event == Lifecycle.Event.ON_CREATE) {
            getAgentList(true)
            if (source is FindAgentActivity) {
                locService = LocService(source, object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {
                    }

                }, {
                    // The location callback handed to LocService asks for planets near the
                    // reported latitude and longitude.
                    agentRepository.getAgentPlanets(it.latitude, it.longitude, {
                        matchedAgentPlanets.postValue(it)
                    }, simpleFailureCallback)
                })
                // Runs right after locService is assigned, because getAgentPlanets dereferences
                // it.
                getAgentPlanets()
            } else {
                agentRepository.selectQuestionnaire({
                    questionnaires.postValue(it)
                }, simpleFailureCallback)
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
        }
    }

    fun getAgentPlanets() {
        // Both permission and an enabled location service are needed; the resulting planets arrive
        // through the location callback given at construction, not here.
        if (locService.isGrantedLocationPermission() && locService.isLocationServiceOpened()) {
            locService.startLocation()
        } else {
            // No usable location: request planets without coordinates
            agentRepository.getAgentPlanets(null, null, {
                matchedAgentPlanets.postValue(it)
            }, simpleFailureCallback)
        }
    }

    /**
     * isRefresh chooses the target LiveData and which of the two callbacks fires; the other
     * callback is never invoked.
     */
    fun getAgentList(isRefresh: Boolean,
                     withClearArea: Boolean = false,
                     agentName: String? = null,
                     urbanAreaId: String? = null,
                     businessCircleId: String? = null,
                     onRefreshCallback: ((success: Boolean) -> Unit)? = null,
                     onLoadMoreCallback: ((success: Boolean, noMoreData: Boolean) -> Unit)? = null) {
        agentRepository.getAgentList(isRefresh, withClearArea, agentName, urbanAreaId, businessCircleId, {
            val data = it?.data
            // A null body still posts an empty list; refresh reports failure, while load-more
            // reports success with no more data.
            if (data == null) {
                (if (isRefresh) dataObserver else moreDataObserver).postValue(emptyList())
                if (isRefresh) {
                    onRefreshCallback?.invoke(false)
                } else {
                    onLoadMoreCallback?.invoke(true, true)
                }
            } else {
                (if (isRefresh) dataObserver else moreDataObserver).postValue(data)
                if (isRefresh) {
                    onRefreshCallback?.invoke(true)
                } else {
                    // An empty page ends paging, for example 0 items gives (true, true) and 5
                    // items gives (true, false).
                    onLoadMoreCallback?.invoke(true, data.isEmpty())
                }
            }
        }) { code, msg ->
            if (isRefresh) {
                onRefreshCallback?.invoke(false)
            } else {
                onLoadMoreCallback?.invoke(false, false)
            }
            simpleFailureCallback.invoke(code, msg)
        }
    }

    fun getUrbanAreas(resultCallback: (urbanAreas: List<UrbanArea>) -> Unit) {
        agentRepository.getUrbanAreas({
            // A null result is dropped, so resultCallback is not called at all.
            if (null != it)
                resultCallback(it)
        }, simpleFailureCallback)
    }

    fun answerQuestion(tagList: Array<String>, callback: (MatchingAgent) -> Unit) {
        agentRepository.getQuestionnaireResult(tagList, {
            // As with urban areas, a null match leaves callback uninvoked.
            if (null != it)
                callback.invoke(it)
        }, simpleFailureCallback)
    }
}

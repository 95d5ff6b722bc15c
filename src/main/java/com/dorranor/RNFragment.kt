/*
 * Hosts a React Native root view inside a fragment and reports page "enter" and "leave" events for
 * "MessagePage". The view is built and started once and kept in mView, so later onCreateView calls
 * return that same view. When a "uri" argument is present, it is queued on
 * RNActivity.myBlockingQueue before the React application starts. The tracking in onResume and
 * onPause runs only after select() and stops after unselect(), so a caller must select this
 * fragment before it resumes for its events to be sent.
 */
package com.dorranor

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.ui.message.AIChatGPTActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.widget.ZFloatActionLayout
import com.facebook.react.ReactRootView
import com.facebook.soloader.SoLoader

class RNFragment : Fragment() {
    /**
     * Holds the inflated layout for the life of this fragment instance; onCreateView only builds
     * it and starts React while it is null.
     */
    var mView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("RNFragment:", "rnFragment oncreate")
        // Null when no arguments were set or no "uri" key was supplied, in which case nothing is
        // queued.
        var str = arguments?.getString("uri")
        if (mView == null) {
            // Native libraries are initialised before the React root is started below.
            SoLoader.init(context, false)
            if (str != null) {
                RNActivity.isFirstLoad = false
                // Clearing first leaves the queue holding only this uri.
                RNActivity.myBlockingQueue.clear()
                RNActivity.myBlockingQueue.add(str)
            }
            Log.d("RNFragment:", str.toString())
            mView = inflater.inflate(R.layout.fragment_rn, container, false)
            // Throws ClassCastException if the application context is not a MainApplication; the
            // shared host supplies the instance manager.
            val reactNativeHost = (context?.getApplicationContext() as MainApplication).reactNativeHost
            val reactInstanceManager = reactNativeHost.reactInstanceManager
            val rootView: ReactRootView = mView!!.findViewById<ReactRootView>(R.id.mRectRootView)
            // Launches the module named by MainApplication.moduleName with no initial props.
            rootView.startReactApplication(reactInstanceManager, MainApplication.moduleName, null)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() is valid here because onViewCreated runs only after onCreateView has
        // returned a view.
        requireView().findViewById<ImageView>(R.id.mImageAIChat).setOnClickListener(View.OnClickListener {
            // The tap is ignored while the floating action layout reports hidden.
            if (!requireView().findViewById<ZFloatActionLayout>(R.id.mZFloatAction).hidden) {
                ActivityUtils.startActivity(AIChatGPTActivity::class.java)
            }
        })

    }
    //region 埋点
    private var selected = false;
    /**
     * Set in onResume and sent back in the leave event, so the receiver can work out time on the
     * page.
     */
    private var enterTimestamp: Long = 0
    private var prevPageName = ""
    /**
     * Only while selected do onResume and onPause send events.
     */
    fun select() {
        selected = true;
    }
    fun unselect() {
        selected = false;
    }
    override fun onResume() {
        super.onResume()
        if (selected) {
            // Keeps the page that was shown before this one, then records this page as the latest
            // page for whichever screen reads the shared value next.
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "MessagePage"
            enterTimestamp = System.currentTimeMillis()
            context?.let {
                val params: MutableMap<String, Any> = HashMap()
                params["pageUrl"] = "MessagePage"
                params["pageName"] = "MessagePage"
                params["prevPageName"] = prevPageName
                params["event"] = "enter"
                BuriedpointUtils.setPointParams(it, params)
            }
            RNDataStoreUtil.save("LEAVEPAGENAME", "MessagePage")
        }
    }
    override fun onPause() {
        super.onPause()
        if (selected) {
            context?.let {
                val params: MutableMap<String, Any> = HashMap()
                params["pageUrl"] = "MessagePage"
                params["pageName"] = "MessagePage"
                params["prevPageName"] = prevPageName
                params["event"] = "leave"
                params["enterTimestamp"] = enterTimestamp
                BuriedpointUtils.setPointParams(it, params)
            }
        }
        // Cleared on every pause, selected or not; onResume fills it again before the next leave
        // event.
        prevPageName = ""
    }
    //endregion
}

package com.dorranor.ui.message

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.MessageBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MessageApi

class MessageFragment : BaseFragment(), View.OnClickListener {
    private var adapterList: ArrayList<MessageBean>? = null
    private var listAdapter: MessageListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_message, container, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close_msg_setting -> {

            }

            R.id.btn_open_msg_setting -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            BarUtils.getStatusBarHeight()
        )
        requireView().findViewById<LinearLayout>(R.id.statusBarView).layoutParams = statusBarParams
        requireView().findViewById<ImageView>(R.id.btn_close_msg_setting).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.btn_open_msg_setting)
            .setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        listAdapter = MessageListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        listAdapter?.setOnItemClickListener { _, view, position ->
        }
        getSystemLatest()
        getHelperLatest()
    }

    private fun updateUnreadCount() {
        val callback = NetWorkHelper.instance().createApi(MessageApi::class.java)
            .getMessageUnreadCount()
        callback.runRx({
            Log.d("okhttp", "$it unread")
        })
    }

    private fun getSystemLatest() {
        val params = HashMap<String, Int>()
        params["plat"] = 2
        val callback = NetWorkHelper.instance().createApi(MessageApi::class.java)
            .getSystemLatestUnreadCount(params)
        callback.runRx({
            if (it != null) {
                listAdapter?.addData(it)
            }
        })
    }

    private fun getHelperLatest() {
        val callback = NetWorkHelper.instance().createApi(MessageApi::class.java)
            .getHelperLatestUnreadCount()
        callback.runRx({
            if (it != null) {
                listAdapter?.addData(it)
            }
        })
    }

    private fun getSessionList() {
        val param = HashMap<String, String?>()

        val callback =
            NetWorkHelper.instance().createApi(MessageApi::class.java).getAllSessionList(param)
        callback.runRx({

        })
    }
}

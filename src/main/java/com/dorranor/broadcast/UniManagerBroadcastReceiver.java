/*
 * Relays requests from running uni mini programs to the host app, choosing the action by the
 * intent's "type" extra and the target mini program by its "uniID" extra. Cached mini programs are
 * looked up in the static UniMPManager.mUniMPCaches map, which this receiver reads, closes entries
 * in and removes entries from. Replies such as the login token or extra props go back as
 * broadcasts on the "android.action.uni" action, limited to this app's package. The network
 * helpers only run when the context given to the constructor is a BaseActivity, whose lifecycle
 * ends their subscriptions.
 */
package com.dorranor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.dorranor.R;
import com.dorranor.base.ActionKeys;
import com.dorranor.base.BaseActivity;
import com.dorranor.data.model.CombineToast;
import com.dorranor.data.model.ToastDuration;
import com.dorranor.data.model.ToastType;
import com.dorranor.entity.ConversationData;
import com.dorranor.entity.mine.RealNameVerifiedData;
import com.dorranor.net.BaseResponse;
import com.dorranor.net.NetObserver;
import com.dorranor.net.NetWorkHelper;
import com.dorranor.net.RxSchedulers;
import com.dorranor.net.api.MessageApi;
import com.dorranor.net.api.MineApi;
import com.dorranor.ui.login.LoginActivity;
import com.dorranor.uni.UniMPManager;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.JumpUtils;
import com.dorranor.utils.RNDataStoreUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.dcloud.feature.sdk.Interface.IUniMP;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UniManagerBroadcastReceiver extends BroadcastReceiver {
    /**
     * Context from the constructor, kept apart from the one onReceive is given; the network calls
     * need it to be a BaseActivity for its lifecycle, and the chat jump uses it.
     */
    private Context context;
    public static final String TAG = "UniManagerBroadcast";


    public UniManagerBroadcastReceiver(Context context) {
        this.context = context;
    }

    /**
     * Any exception in a branch, including the one a switch on a null "type" throws, is printed by
     * the catch below and the broadcast is dropped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String uniID = intent.getStringExtra("uniID");
                switch (intent.getStringExtra("type")) {
                    case "closeUniMP":
                        //关闭小程序
                        if (uniID != null && UniMPManager.mUniMPCaches.containsKey(uniID)) {
                            Log.d(TAG, "closeUniApp uniID");
                            IUniMP mUniMPCache = UniMPManager.mUniMPCaches.get(uniID);
                            // Only a running instance is closed and taken out of the cache; a
                            // cached one that is not running stays in the map.
                            if (mUniMPCache != null && mUniMPCache.isRuning()) {
                                mUniMPCache.closeUniMP();
                                UniMPManager.mUniMPCaches.remove(uniID);
                            }
                        }

                        // The toast is posted whether or not a mini program was closed above.
                        if (intent.getBooleanExtra("alertToast", false)) {
                            EventBus.getDefault().post(CombineToast.Companion.createToast(R.string.toast_look_status, ToastType.WARNING, ToastDuration.SHORT, Gravity.TOP));
                        }
                        break;
                    case "enterBackground":
                        //隐藏小程序
                        if (uniID != null && UniMPManager.mUniMPCaches.containsKey(uniID)) {
                            Log.d(TAG, "closeUniApp uniID");
                            IUniMP mUniMPCache = UniMPManager.mUniMPCaches.get(uniID);
                            // Unlike closeUniMP, the instance is only hidden and stays in the
                            // cache.
                            if (mUniMPCache != null && mUniMPCache.isRuning()) {
                                mUniMPCache.hideUniMP();
                            }
                        }
                        break;
                    case "toLogin":
                        //回到登录页面
                        Log.d(TAG, "toLogin");
                        // Broadcasts the same enterBackground request handled above for this uniID
                        // before the login screen is started.
                        Intent intent1 = new Intent("android.action.app");
                        intent1.putExtra("uniID", uniID);
                        intent1.putExtra("type", "enterBackground");
                        context.sendBroadcast(intent1);

                        // The login screen gets the type and uniID in its extras bundle.
                        Bundle toLogin = new Bundle();
                        toLogin.putString("type", "toLogin");
                        toLogin.putString("uniID", uniID);
                        ActivityUtils.startActivity(toLogin, LoginActivity.class);
                        break;
                    case "getToken":
                        //获取登录token
                        Log.d(TAG, "getToken");
                        // The reply carries "token" as its type and the stored token under the
                        // "token" extra.
                        Intent intent2 = new Intent("android.action.uni");
                        intent2.setPackage(context.getPackageName());
                        intent2.putExtra("uniID", uniID);
                        intent2.putExtra("type", "token");
                        intent2.putExtra("token", DataStoreUtil.INSTANCE.getToken());
                        context.sendBroadcast(intent2);
                        break;
                    case "tokenChangeStatus":
                        Log.d(TAG, "tokenChangeStatus");
                        // Each cached mini program gets a "refreshToken" event with an empty JSON
                        // body.
                        if (UniMPManager.mUniMPCaches != null && UniMPManager.mUniMPCaches.size() > 0) {
                            for (IUniMP uniMP : UniMPManager.mUniMPCaches.values()) {
                                uniMP.sendUniMPEvent("refreshToken", new JSONObject());
                            }
                        }
                        break;
                    case "gotoRNPage":
                        String paramsStr = intent.getStringExtra("params");
                        Log.d(TAG, "goToRNPage params:" + paramsStr);
                        // The "params" extra is JSON; for example
                        // {"skipType":1,"page":"P","param":{"path":"a"}} gives skipType "1" after
                        // toString, controller "P" and param {path=a}.
                        Map map = JSON.parseObject(paramsStr, Map.class);

                        // Nothing happens without a non-null skipType; a missing page leaves
                        // controller as "" and a missing param leaves an empty map.
                        if (map.containsKey("skipType") && map.get("skipType") != null) {
                            String controller = "";
                            if (map.containsKey("page") && map.get("page") != null) {
                                controller = map.get("page").toString();
                            }
                            Map param = new HashMap();
                            if (map.containsKey("param") && map.get("param") != null) {
                                param = (Map) map.get("param");
                            }
                            switch (map.get("skipType").toString()) {
                                case "1":
                                    // Every native jump gets hideShare set to true before it is
                                    // passed on.
                                    param.put("hideShare", true);
                                    // fadada signing pages need the real-name certificate first
                                    if (paramsStr.contains("fadada.com") && controller.equals("JRWebviewController")) {
                                        String url = "";
                                        // A missing URLString leaves url empty, so getRealName
                                        // keeps the URL the server returned.
                                        if (param.containsKey("URLString")) {
                                            url = param.get("URLString").toString();
                                        }
                                        getRealName(uniID, url);
                                    } else {
                                        JumpUtils.INSTANCE.dealWithNativeParams(controller, param, new Bundle());
                                    }
                                    break;
                                case "2":
                                    JumpUtils.INSTANCE.dealWithRNParam(controller, param);
                                    break;
                                case "3":
                                    //跳转小程序
                                    Intent intent3 = new Intent("android.action.app");
                                    // The calling mini program is hidden first; a jump only
                                    // follows when param has a "path" key.
                                    intent3.putExtra("uniID", uniID);
                                    intent3.putExtra("type", "enterBackground");
                                    context.sendBroadcast(intent3);
                                    if (param.containsKey("path")) {
                                        Object path = param.get("path");
                                        // A null path is sent as an empty string, and the page
                                        // value is passed to the jump as the controller.
                                        if (path == null) {
                                            path = "";
                                        }
                                        HashMap<String, String> parameters = new HashMap<>();
                                        parameters.put("path", path.toString());
                                        JumpUtils.INSTANCE.jumpToAPPUniMini(context, controller, parameters);
                                    }
                                    break;
                                case "4":
                                    //跳转到聊天页面
                                    Log.d(TAG, "goToRNPage brokerId:" + (param.containsKey("brokerId") && param.get("brokerId") != null));
                                    JumpUtils.INSTANCE.jumpToIMDetail(this.context, param, true, uniID);
                                    break;
                            }
                        }
                        break;
                    case "UNDATEAPP":
                        Log.d(TAG, "UNDATEAPP");
                        Map updateParams = JSON.parseObject(intent.getStringExtra("params"), Map.class);
                        break;
                    case "extraProps":
                        Log.d(TAG, "extraProps");
                        // Sent with an empty uniID and the shared UniMPManager.extraPros value.
                        Intent intent4 = new Intent("android.action.uni");
                        intent4.setPackage(context.getPackageName());
                        intent4.putExtra("uniID", "");
                        intent4.putExtra("type", "extraProps");
                        intent4.putExtra("extraProps", UniMPManager.extraPros);
                        Log.d(TAG, "onReceive: " + UniMPManager.extraPros);
                        context.sendBroadcast(intent4);
                        break;
                    case "uniappRefreshMine":
                        // Forwarded to the app through ActionKeys under the same name.
                        ActionKeys.sendEventData("uniappRefreshMine");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取实名认证的接口
     *
     * @param url 跳转h5的地址
     */
    private void getRealName(String appid, final String url) {
        // Does nothing when the constructor context is not a BaseActivity; the request is disposed
        // with that activity's lifecycle through AutoDispose.
        if (context instanceof BaseActivity) {
            Lifecycle lifecycle = ((BaseActivity) context).getLifecycle();
            NetWorkHelper.Companion.instance().createApi(MineApi.class).getMineSignCert()
                    .subscribeOn(RxSchedulers.getScheduler())
                    .observeOn(RxSchedulers.ui)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe(new NetObserver<RealNameVerifiedData>() {
                        @Override
                        public void onNext(BaseResponse<? extends RealNameVerifiedData> res) {
                            // Only code 0 leads to a jump; other codes and failures are ignored.
                            if (res.getCode() == 0) {
                                Log.d(TAG, "onNext: " + GsonUtils.toJson(res));
                                RealNameVerifiedData data = res.getData();
                                // A non-empty url from the signing link replaces the one in the
                                // server data before the topic page opens.
                                if (!url.isEmpty()) {
                                    data.setUrl(url);
                                }
                                JumpUtils.INSTANCE.jumpToTopicPage(data);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, Integer i, String msg) {

                        }
                    });
        }
    }

    /**
     * 获取IM消息的token并创建会话
     *
     * @param broker 经纪人的brokerId
     */
    private void getIMData(String broker) {
        // The stored IM token is JSON text, so a stored value of "\"abc\"" is parsed to abc before
        // use.
        String token = RNDataStoreUtil.userDefaultGetString("imToken");
        if (token != null && !token.isEmpty()) {
            token = JSON.parseObject(token, String.class);
        }
        // Body for the conversation request: the broker's account with account source "C".
        Map params = new HashMap();
        params.put("account", broker);
        params.put("accountSource", "C");
        if (context instanceof BaseActivity) {
            Lifecycle lifecycle = ((BaseActivity) context).getLifecycle();
            ((ObservableSubscribeProxy) NetWorkHelper.Companion.instance().createApi(MessageApi.class).createIMConversation(token, params)
                    .subscribeOn(RxSchedulers.getScheduler())
                    .observeOn(RxSchedulers.ui)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))))
                    .subscribe(new NetObserver<ConversationData>() {
                        @Override
                        protected void onFailure(Throwable e, Integer code, String msg) {
                            // On failure a ChangeHomeTab event is sent with the values 3 and 0;
                            // success does nothing.
                            ActionKeys.INSTANCE.sendEventIndexData("ChangeHomeTab", 3, 0);
                        }

                        @Override
                        public void onNext(BaseResponse<? extends ConversationData> res) {

                        }
                    });
        }
    }
}

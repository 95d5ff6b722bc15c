/*
 * Bridges a uni-app mini program to the host Android app through JS-callable methods. Most methods
 * send a broadcast with action "android.action.app" that names this app's package, carrying a
 * uniID and a type string. Methods that expect an answer store the JS callback in a field and
 * lazily register a receiver for "android.action.uni". That receiver routes each reply by its type
 * to the stored callback. Other methods answer at once: environment, method list, camera
 * permission, permanent id and poster saving, while three subscription methods call a network API
 * and reply with JSON.
 */
package com.dorranor.uni;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.dorranor.net.BaseResponse;
import com.dorranor.net.NetWorkHelper;
import com.dorranor.net.RxExceptionUtil;
import com.dorranor.net.api.ConfigApi;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.MUtils;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UniMPModule  extends UniModule {

	private final String TAG = "chh";
	/**
	 * Created lazily by the first method that registers it; null means not yet registered, and
	 * that null check is the only guard against registering twice.
	 */
	private MyBroadcastReceiver	myBroadcastReceiver=null;

	/**
	 * Each callback field holds only the latest callback passed in, so a second call before the
	 * reply replaces the first and only the newest caller is answered; invokeAndKeepAlive keeps it
	 * usable for later replies.
	 */
	private UniJSCallback  callbackToken=null;
	private UniJSCallback  loginCallback=null;
	private UniJSCallback callbackExtra = null;
	/**
	 * 注册广播接收器
	 */
	private void registerBroadcastReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		// Replies come in on "android.action.uni", a different action from the
		// "android.action.app" that requests go out on.
		intentFilter.addAction("android.action.uni");
		myBroadcastReceiver = new MyBroadcastReceiver();
		Context context = mWXSDKInstance.getContext();
		// From Android 13 (TIRAMISU) the export flag can be given; RECEIVER_NOT_EXPORTED keeps
		// broadcasts sent by other apps from reaching this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(myBroadcastReceiver, intentFilter);
		}
	}


	/**
	 * 关闭uniapp
	 */
	@UniJSMethod(uiThread = true)
	public void closeUniApp(String uniID,String type) {
		Log.d(TAG, "closeUniApp uniID:" + uniID + "  type:" + type);
		try {
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID",uniID);
			// The type is passed through unchanged, so the JS caller chooses the command the host
			// app runs.
			intent.putExtra("type",type);
			// Setting the package makes the broadcast reach only this app's own receivers.
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			mWXSDKInstance.getContext().sendBroadcast(intent);
			// The reply receiver is registered after the request is sent here, whereas
			// UniAppgetToken registers before sending.
			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 去uniapp登录
	 */
	@UniJSMethod(uiThread = true)
	public void loginApp(String uniID,UniJSCallback callback) {
		Log.d(TAG, "loginApp uniID:" + uniID);
		try {
			// Stored before sending so a later "loginToToken" reply finds it.
			loginCallback=callback;
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID",uniID);
			intent.putExtra("type","toLogin");
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			mWXSDKInstance.getContext().sendBroadcast(intent);
			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新“我的”页面
	 */
	@UniJSMethod(uiThread = true)
	public void refreshMine() {
		try {
			// Fire-and-forget: no reply is expected, so no receiver is registered.
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID","");
			intent.putExtra("type","uniappRefreshMine");
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			mWXSDKInstance.getContext().sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取token
	 */
	@UniJSMethod(uiThread = true)
	public void UniAppgetToken(String uniID,UniJSCallback callback) {
		Log.d(TAG, "UniAppgetToken uniID:" + uniID);
		try {
			// Registered before the request goes out, so the "token" reply has a receiver.
			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}
			callbackToken=callback;
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID",uniID);
			intent.putExtra("type","getToken");
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			mWXSDKInstance.getContext().sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 获取环境  网络
	 */
	@UniJSMethod(uiThread = true)
	public void getAppEnvironment( UniJSCallback callback) {
		Log.d(TAG, "getAppEnvironment");
		try {
			// Always answers "0"; nothing is looked up.
			if (callback!=null){
				callback.invokeAndKeepAlive("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 跳转页面
	 */
	@UniJSMethod(uiThread = true)
	public void gotoRNPageUniApp(String uniID,String params ) {
		Log.d(TAG, "gotoRNPageUniApp uniID: " + uniID + " params:" + params  );
		try {
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID",uniID);
			intent.putExtra("type","gotoRNPage");
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			// The params string is forwarded as a raw extra and is not parsed here.
			intent.putExtra("params",params);
			mWXSDKInstance.getContext().sendBroadcast(intent);
			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * 带参数更新应用
	 */
	@UniJSMethod(uiThread = true)
	public void undataAppWithParam(String params ) {
		Log.d(TAG, "undataAppWithParam: " + params  );
		try {
			Intent intent = new Intent("android.action.app");
			intent.putExtra("uniID","");
			// The type string is matched exactly by whatever handles it in the host app, so its
			// spelling must stay as is.
			intent.putExtra("type","UNDATEAPP");
			intent.setPackage(mWXSDKInstance.getContext().getPackageName());
			intent.putExtra("params",params);
			mWXSDKInstance.getContext().sendBroadcast(intent);
			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}







	/**
	 * 跳转页面
	 */
	@UniJSMethod(uiThread = true)
	public void goVideoRecommendPage(){
		// Uses the application context from Utils.getApp() and a fixed uniID instead of the
		// caller's; no receiver is registered and no reply comes back.
		Intent intent = new Intent("android.action.app");
		intent.putExtra("uniID", "__UNI__250DD7E");
		intent.putExtra("type", "closeUniMP");
		intent.setPackage(Utils.getApp().getPackageName());
		intent.putExtra("alertToast", true);
		Utils.getApp().sendBroadcast(intent);
	}

	/**
	 * 获取当前的方法列表
	 */
	@UniJSMethod(uiThread = true)
	public void getUniAppMethodList(UniJSCallback callback) {
		Log.d(TAG, "getUniAppMethodList" );
		try {
			if (callback!=null){
				// Maintained by hand: adding a JS method does not add its name here.
				List list = new ArrayList();
				list.add("getUniAppMethodList");
				list.add("UniAppgetToken");
				list.add("loginApp");
				list.add("closeUniApp");
				list.add("getAppEnvironment");
				list.add("gotoRNPageUniApp");
				list.add("undataAppWithParam");
				list.add("getRNExtroProps");
				list.add("saveImage");
				list.add("refreshMine");
				list.add("addDataSubscription");
				list.add("cancelDataSubscription");
				list.add("isDataSubscription");
				list.add("getCameraPremission");
				list.add("goSetting");
				list.add("UniAppgetgetPermanentId");
				callback.invokeAndKeepAlive(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 拿外部的参数
	 */
	@UniJSMethod(uiThread = true)
	public void getRNExtroProps(UniJSCallback callback) {
		Log.d(TAG, "getRNExtroProps");
		try {
			// With no callback no request is sent, but the receiver is still registered.
			if (callback != null){
				callbackExtra=callback;
				Intent intent = new Intent("android.action.app");
				intent.putExtra("uniID","");
				intent.putExtra("type","extraProps");
				intent.setPackage(mWXSDKInstance.getContext().getPackageName());
				mWXSDKInstance.getContext().sendBroadcast(intent);
			}

			if (myBroadcastReceiver==null){
				registerBroadcastReceiver();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存海报
	 */
	@UniJSMethod(uiThread = false)
	public void saveImage(String imgUrl, UniJSCallback callback) {
		Log.d(TAG, "saveImage");
		try {
			if (callback!=null){
				// Saved as JPEG at quality 100; the reply is "1" only when the returned file
				// exists, and any exception on the way leads to "0" from the catch block.
				File file = MUtils.save2Album(getBitMBitmap(imgUrl), "", Bitmap.CompressFormat.JPEG, 100, false);
				if (file.exists()){
					callback.invokeAndKeepAlive("1");
				}else {
					callback.invokeAndKeepAlive("0");
				}
			}else {
				callback.invokeAndKeepAlive("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callback!=null){
				callback.invokeAndKeepAlive("0");
			}
		}
	}


	/**
	 * Downloads the URL and decodes it; returns null when an IOException occurs or when
	 * BitmapFactory cannot decode the stream, and try-with-resources closes the stream in both
	 * cases.
	 */
	public static Bitmap getBitMBitmap(String urlpath) {
		Bitmap map = null;
		try {
			URL url = new URL(urlpath);
			URLConnection conn = url.openConnection();
			conn.connect();
			try (InputStream in = conn.getInputStream()) {
				map = BitmapFactory.decodeStream(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}


	//H5-> Native:
	@UniJSMethod(uiThread = true)
	public void addDataSubscription(String params,UniJSCallback callback){
		try {
			// Empty or null params answer "{}" without a request.
			if (params==null || params.isEmpty()){
				callback.invokeAndKeepAlive("{}");
			}else {
				// Gson turns an untyped Map's numbers into Double, so {"id":5} is sent as id 5.0.
				Map map = GsonUtils.fromJson(params,Map.class);
				// The observer answers once per outcome: onNext replies with the data or "{}", and
				// onError replies "{}" and may show a toast.
				NetWorkHelper.Companion.instance().createApi(ConfigApi.class).addDataSubscription(map).subscribe(new Observer<BaseResponse<Object>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseResponse<Object> objectBaseResponse) {
						// Code 0 is success; its data is sent as JSON, and null data becomes the
						// string "null".
						if (objectBaseResponse.getCode() == 0){
							callback.invokeAndKeepAlive(GsonUtils.toJson(objectBaseResponse.getData()));
						}else {
							callback.invokeAndKeepAlive("{}");
						}
					}

					@Override
					public void onError(Throwable e) {
						callback.invokeAndKeepAlive("{}");
						// The toast appears only when the handler returns a non-empty message.
						String err = RxExceptionUtil.exceptionHandler(e, "");
						if (err != null && !err.isEmpty()){
							Toast.makeText(mWXSDKInstance.getContext(), err,Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onComplete() {

					}
				});
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as addDataSubscription, calling cancelDataSubscription on the API.
	 */
	@UniJSMethod(uiThread = true)
	public void cancelDataSubscription(String params,UniJSCallback callback){
		try {
			if (params == null || params.isEmpty()){
				callback.invokeAndKeepAlive("{}");
			}else {
				Map map = GsonUtils.fromJson(params,Map.class);
				NetWorkHelper.Companion.instance().createApi(ConfigApi.class).cancelDataSubscription(map).subscribe(new Observer<BaseResponse<Object>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseResponse<Object> objectBaseResponse) {
						if (objectBaseResponse.getCode() == 0){
							callback.invokeAndKeepAlive(GsonUtils.toJson(objectBaseResponse.getData()));
						}else {
							callback.invokeAndKeepAlive("{}");
						}
					}

					@Override
					public void onError(Throwable e) {
						callback.invokeAndKeepAlive("{}");
						String err = RxExceptionUtil.exceptionHandler(e, "");
						if (err != null && !err.isEmpty()){
							Toast.makeText(mWXSDKInstance.getContext(), err,Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onComplete() {

					}
				});
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as addDataSubscription, calling isDataSubscription on the API and relaying its
	 * data.
	 */
	@UniJSMethod(uiThread = true)
	public void isDataSubscription(String params,UniJSCallback callback){
		try {
			if (params == null || params.isEmpty()){
				callback.invokeAndKeepAlive("{}");
			}else {
				Map map = GsonUtils.fromJson(params,Map.class);
				NetWorkHelper.Companion.instance().createApi(ConfigApi.class).isDataSubscription(map).subscribe(new Observer<BaseResponse<Object>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseResponse<Object> objectBaseResponse) {
						if (objectBaseResponse.getCode() == 0){
							callback.invokeAndKeepAlive(GsonUtils.toJson(objectBaseResponse.getData()));
						}else {
							callback.invokeAndKeepAlive("{}");
						}
					}

					@Override
					public void onError(Throwable e) {
						callback.invokeAndKeepAlive("{}");
						String err = RxExceptionUtil.exceptionHandler(e, "");
						if (err != null && !err.isEmpty()){
							Toast.makeText(mWXSDKInstance.getContext(), err,Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onComplete() {

					}
				});
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@UniJSMethod(uiThread = true)
	public void getCameraPremission(String appid,String premissName,UniJSCallback callback){
		Log.d(TAG, "getCameraPremission: ");
		try {
			if (callback != null){
				// Only checks the CAMERA permission and never requests it; the answer is "1" when
				// granted and "0" otherwise.
				boolean isGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA);
				Log.d(TAG, "getCameraPremission isGranted: " + isGranted);
				callback.invokeAndKeepAlive(isGranted?"1":"0");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@UniJSMethod(uiThread = true)
	public void goSetting(){
		Log.d(TAG, "goSetting: ");
		try {
			// Opens the system app-details settings screen for this app, where the user can grant
			// permissions by hand.
			PermissionUtils.launchAppDetailsSettings();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@UniJSMethod(uiThread = true)
	public void UniAppgetgetPermanentId(String appid,UniJSCallback callback){
		Log.d(TAG, "UniAppgetgetPermanentId: ");
		try {
			if (callback != null){
				// Reply shape matches the token reply: {data:{permanentId:...}}.
				Map resultMap = new HashMap<>();
				Map dataMap = new HashMap<>();
				dataMap.put("permanentId", DataStoreUtil.INSTANCE.getPermanentID());
				resultMap.put("data",dataMap);
				callback.invokeAndKeepAlive(resultMap);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * The lifecycle hooks below only log, except onActivityDestroy.
	 */
	@Override
	public void onActivityCreate() {
		super.onActivityCreate();
		Log.d(TAG, "onActivityCreate: " );

	}

	@Override
	public void onActivityStart() {
		super.onActivityStart();
		Log.d(TAG, "onActivityStart: " );

	}

	@Override
	public void onActivityPause() {
		super.onActivityPause();
		Log.d(TAG, "onActivityPause: " );

	}

	@Override
	public void onActivityStop() {
		super.onActivityStop();
		Log.d(TAG, "onActivityStop: " );

	}
	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
		Log.d(TAG, "onActivityDestroy: " );
		// Unregisters through the same context used to register, and only when the receiver was
		// created.
		if (myBroadcastReceiver!=null){
			mWXSDKInstance.getContext().unregisterReceiver(myBroadcastReceiver);

		}
	}


	@Override
	public void onActivityResume() {
		super.onActivityResume();
		Log.d(TAG, "onActivityResume: " );

	}

	@Override
	public boolean onActivityBack() {
		//返回true拦截程序，小程序钩子将不被触发，同时不执行小程序返回
		//如果想走小程序正常返回逻辑，请返回false
		Log.d(TAG, "onActivityBack: ");
		// Returns the parent's result, so the mini program's normal back handling applies.
		return super.onActivityBack();
	}


	/**
	 * An inner class, so it reads the enclosing module's callback fields and answers the callers
	 * stored there.
	 */
	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			try {
				intent.getStringExtra("uniID");
				String type = intent.getStringExtra("type");
				Log.d(TAG, "onReceive type:" + type);
				// A missing type makes the switch throw a NullPointerException, which the catch
				// below absorbs; types not listed are ignored.
				switch (type){
					case "token":
						// Reply to UniAppgetToken; a token "abc" reaches JS as
						// {data:{token:"abc"}}.
						String token = intent.getStringExtra("token");
						Log.d(TAG, "onReceive token received");
						if (callbackToken != null){
							Map resultMap = new HashMap();
							Map dataMap = new HashMap();
							dataMap.put("token",token);
							resultMap.put("data",dataMap);
							Log.d(TAG, "onReceive map built");
							callbackToken.invokeAndKeepAlive(resultMap);
							Log.d(TAG, "onReceive invokeAndKeepAlive");
						}
						break;
					case "loginToToken":
						// Reply to loginApp, wrapped in the same shape as the "token" case.
						String token22 = intent.getStringExtra("token");
						if (loginCallback != null){
							Map resultMap = new HashMap();
							Map dataMap = new HashMap();
							dataMap.put("token",token22);
							resultMap.put("data",dataMap);
							loginCallback.invokeAndKeepAlive(resultMap);
						}
						break;
					case "extraProps":
						if (callbackExtra != null) {
							String extraProps = intent.getStringExtra("extraProps");
							Map resultMap = new HashMap();
							Map dataMap = new HashMap();
							// The key is "extraPros" as spelled, and a missing extra becomes an
							// empty string.
							dataMap.put("extraPros",extraProps ==null ? "" : extraProps);
							resultMap.put("data",dataMap);
							Log.d("UniManagerBroadcast", "onReceive: " + resultMap.toString());
							callbackExtra.invokeAndKeepAlive(resultMap);
						}
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

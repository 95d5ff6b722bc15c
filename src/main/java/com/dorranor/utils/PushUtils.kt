/*
 * Picks a vendor push SDK by matching AppInfoKeys.phoneBrand() against fixed brand strings, and
 * any unmatched brand takes the Xiaomi path. initPushSDK sets up the SDK, registerPush binds the
 * device, and pushSwitch and applyNotificationPermission toggle or request notifications. Bindings
 * are announced through ActionKeys.sendEventStrData under "PushToBindDevice". The event carries a
 * token for Huawei, Honor and OPPO, and an empty string for Xiaomi and vivo. getPushBindParams
 * packs a token with device details into a request map, and several methods log exceptions rather
 * than throw them.
 */
package com.dorranor.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import kotlin.concurrent.thread

object PushUtils
{
	const val TAG = "PushUtils"

	// Matched case-sensitively against AppInfoKeys.phoneBrand(), so each value must equal that
	// string exactly, as with the lowercase vivo.
	const val OPPO = "OPPO"
	const val VIVO = "vivo"
	const val XIAOMI = "Xiaomi"
	const val HUAWEI = "HUAWEI"
	const val HONOR = "HONOR"

	val PUSH_BRAND = arrayOf(OPPO, VIVO, XIAOMI, HUAWEI, HONOR)

	fun initPushSDK(context: Context)
	{
		val brand = AppInfoKeys.phoneBrand()
		// Huawei and Honor do nothing at this step; their token is fetched later in
		// registerHUAWEI.
		when (brand)
		{
			HUAWEI ->
			{
			}
			HONOR ->
			{
			}
			OPPO ->
			{
				HeytapPushManager.init(context, true)
			}
			VIVO ->
			{
				viVoPushInit(context)
			}
			XIAOMI ->
			{
				xiaoMiPushInit(context)
			}
			else -> xiaoMiPushInit(context)
		}
	}

	private fun xiaoMiPushInit(context: Context)
	{
		try
		{
			Log.d(TAG, "xiaoMiPushInit: ${shouldInit(context)}")
			// Registers only when called from the main process, whose name equals the package
			// name; in any other process, or if the check throws, Xiaomi setup is skipped.
			if (shouldInit(context))
			{
				MiPushClient.registerPush(
						context, "YOUR_MIPUSH_APP_ID",
						"YOUR_MIPUSH_APP_KEY"
				)
				MiPushClient.enablePush(context)
			}
		} catch (e: Exception)
		{
			e.printStackTrace()
		}
	}

	private fun viVoPushInit(context: Context)
	{
		try
		{
			val isSupport = PushClient.getInstance(context).isSupport
			Log.d(TAG, " isSupport:$isSupport")
			// Push is initialized and turned on only when the vivo client reports support;
			// otherwise nothing further happens.
			if (isSupport)
			{
				PushClient.getInstance(context).initialize()
				PushClient.getInstance(context).turnOnPush {
				}
			}
		} catch (e: Exception)
		{
			Log.e(TAG, "---------checkManifest:${e.message}")
			e.printStackTrace()
		}
	}

	 private fun jiGuangPushInit(context: Context)
	{
	}

	fun registerPush(context: Context, alias: String)
	{
		val brand = AppInfoKeys.phoneBrand()
		// Honor shares the Huawei path; the alias reaches only the Xiaomi and vivo paths,
		// including the Xiaomi fallback for unlisted brands.
		when (brand)
		{
			HONOR -> registerHUAWEI(context)
			HUAWEI -> registerHUAWEI(context)
			OPPO -> registerOPPO(context)
			VIVO -> registerVIVO(context, alias)
			XIAOMI -> registerXiaoMi(context, alias)
			else -> registerXiaoMi(context, alias)
		}
	}

	private fun registerJiGuang(context: Context, alias: String)
	{
	}

	private fun registerXiaoMi(context: Context, alias: String)
	{
		// An empty alias skips binding and sends no event.
		if (alias.isNotEmpty())
		{
			MiPushClient.setAlias(context, alias, null);
			ActionKeys.sendEventStrData("PushToBindDevice", "")
		}
	}

	private fun registerHUAWEI(context: Context)
	{
		try
		{
			// Started at once on a new thread; the surrounding try covers only starting it, so
			// errors from getToken arise on that thread, outside the catch.
			thread(true) {
				val appId = "YOUR_HMS_APP_ID"
				val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
				Log.i(TAG, "get token: $token")
				// A null or empty token ends the thread without sending an event.
				if (token.isNullOrEmpty()) return@thread
				ActionKeys.sendEventStrData("PushToBindDevice", token)
			}
		} catch (e: Exception)
		{
			Log.e(TAG, "get token failed, $e")
		}
	}

	fun getPushBindParams(pushToken: String?): Map<String, Any>
	{
		// If any device lookup throws, the catch returns the map with only source set, because
		// deviceInfo is attached last.
		val param: HashMap<String, Any> = HashMap()
		try
		{
			param["source"] = 101
			val deviceInfo: HashMap<String, Any> = HashMap()
			deviceInfo["deviceSn"] = AppInfoKeys.uniqueDeviceId()
			deviceInfo["manufactor"] = AppInfoKeys.manufacturer()
			deviceInfo["brand"] = AppInfoKeys.phoneBrand()
			deviceInfo["iosToken"] = ""
			// Example: brand OPPO with token "t1" gives hwToken "" and oppoRegistId "t1"; brand
			// HUAWEI with a null token gives hwToken "".
			deviceInfo["hwToken"] =
					if (AppInfoKeys.phoneBrand() == HUAWEI || AppInfoKeys.phoneBrand() == HONOR) pushToken ?: "" else ""
			deviceInfo["oppoRegistId"] = if (AppInfoKeys.phoneBrand() == OPPO) pushToken ?: "" else ""
			deviceInfo["version"] = "2.6.0"
			param["deviceInfo"] = deviceInfo
		} catch (e: Exception)
		{
			e.printStackTrace()
		}
		return param
	}

	private fun registerOPPO(context: Context)
	{
		try
		{
			val mICallBackResultService: ICallBackResultService
			val appKey = "YOUR_OPPO_APP_KEY"
			val appSecret = "YOUR_OPPO_APP_SECRET"
			// Registration starts only when the device supports Heytap push; the token arrives
			// later in onRegister.
			if (HeytapPushManager.isSupportPush(context))
			{
				mICallBackResultService = object : ICallBackResultService
				{
					override fun onRegister(code: Int, pushToken: String)
					{
						Log.d("MainApplication", "code:$code registerID:$pushToken")
						// Only code 0 forwards the token; other codes are logged and dropped.
						if (code == 0)
						{
							ActionKeys.sendEventStrData(
									"PushToBindDevice",
									pushToken
							)
						}
					}

					override fun onUnRegister(code: Int)
					{
					}

					override fun onSetPushTime(code: Int, pushTime: String)
					{
					}

					override fun onGetPushStatus(code: Int, status: Int)
					{
					}

					override fun onGetNotificationStatus(
							code: Int,
							status: Int
					)
					{
					}

					override fun onError(code: Int, message: String)
					{
					}
				}
				HeytapPushManager.register(
						context, appKey, appSecret,
						mICallBackResultService
				)
			}
		} catch (e: Exception)
		{
			e.printStackTrace()
		}
	}

	private fun registerVIVO(context: Context, alias: String)
	{
		if (alias.isNotEmpty())
			PushClient.getInstance(context).bindAlias(alias) { state: Int ->
				Log.i(TAG, "registerVIVO bindAlias state:$state")
				// State 0 sends the bind event with an empty string; other states are only logged.
				if (state == 0)
					ActionKeys.sendEventStrData("PushToBindDevice", "")
			}

	}

	fun pushSwitch(context: Context, turn: Boolean)
	{
		try
		{
			// Each branch enables or disables push in that brand's SDK; Huawei and Honor complete
			// asynchronously and only log the outcome.
			when (AppInfoKeys.phoneBrand())
			{
				OPPO -> if (turn) HeytapPushManager.enableAppNotificationSwitch {} else HeytapPushManager.disableAppNotificationSwitch {}
				HUAWEI, HONOR -> if (turn)
					HmsMessaging.getInstance(context).turnOnPush()
							.addOnCompleteListener { task ->
								if (task.isSuccessful)
								{
									Log.i(TAG, "turnOnPush Complete")
								} else
								{
									Log.e(
											TAG,
											"turnOnPush failed: ret=" + task.exception
													.message
									)
								}
							}
				else
					HmsMessaging.getInstance(context).turnOffPush()
							.addOnCompleteListener { task ->
								if (task.isSuccessful)
								{
									Log.i(TAG, "turnOffPush Complete")
								} else
								{
									Log.e(
											TAG,
											"turnOffPush failed: ret=" + task.exception
													.message
									)
								}
							}
				VIVO -> if (turn) PushClient.getInstance(context).turnOnPush {} else PushClient.getInstance(
						context
				).turnOffPush {}
				XIAOMI -> if (turn) MiPushClient.enablePush(context) else MiPushClient.disablePush(
						context
				)
				else -> if (turn) MiPushClient.enablePush(context) else MiPushClient.disablePush(context)
			}
		} catch (e: java.lang.Exception)
		{
			e.printStackTrace()
		}
	}

	fun applyNotificationPermission()
	{
		// Only OPPO devices request permission here; other brands return without doing anything.
		when (AppInfoKeys.phoneBrand())
		{
			OPPO ->
			{
				HeytapPushManager.requestNotificationPermission()
			}
		}
	}

	fun pushIsTurnOn()
	{
		try
		{
			when (AppInfoKeys.phoneBrand())
			{
				OPPO -> {}
				HUAWEI, HONOR ->
				{

				}
				VIVO ->
				{
				}
				XIAOMI -> {}
				else ->
				{

				}
			}
		} catch (e: java.lang.Exception)
		{
			e.printStackTrace()
		}
	}

	private fun shouldInit(context: Context): Boolean
	{
		try
		{
			// Finds this process by its pid among running app processes and returns true only when
			// its name matches the package name.
			val am =
					context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			val processInfos = am.runningAppProcesses
			val mainProcessName = context.packageName
			val myPid = Process.myPid()
			for (info in processInfos)
			{
				if (info.pid == myPid && mainProcessName == info.processName)
				{
					return true
				}
			}
		} catch (e: Exception)
		{
			e.printStackTrace()
		}
		return false
	}
}

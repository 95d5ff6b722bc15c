/*
 * Lazily created singleton that builds three Retrofit instances over OkHttp. The RxJava and
 * coroutine instances share one client. That client rewrites hosts, logs, adds app, device, city
 * and auth headers, and scans JSON replies for -401. The download instance uses a bare client that
 * only does the host rewrite. Callers get the singleton with instance() and then create service
 * interfaces from the matching Retrofit.
 */
package com.dorranor.net

import android.util.Log
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.dorranor.utils.DataStoreUtil
import com.google.gson.GsonBuilder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetWorkHelper private constructor() {
    private val mRetrofit: Retrofit
    private val coroutineRetrofit:Retrofit
    private val downloadRetrofit:Retrofit
    companion object {
        @Volatile
        private var instance: NetWorkHelper? = null
        private const val TAG = "NetHelper"
        /**
         * Read only once, in init, so changing it after the first instance() call does not affect
         * the already built Retrofits.
         */
        var BaseUrl = "https://api-gateway.example/app/"
        /**
         * The setting dorranor.backend (for instance http://127.0.0.1:8080) sends every request to
         * that server instead, with the original host as the first path segment.
         */
        fun toBackend(request: Request): Request {
            val backend = System.getProperty("dorranor.backend")?.let { HttpUrl.parse(it) } ?: return request
            val url = request.url()
            return request.newBuilder().url(url.newBuilder().scheme(backend.scheme()).host(backend.host())
                .port(backend.port()).encodedPath("/" + url.host() + url.encodedPath()).build()).build()
        }
        fun instance(): NetWorkHelper {
            // Double-checked locking: the @Volatile field makes a finished instance visible to
            // other threads, and the lock stops two threads from both building one.
            return instance ?: synchronized(this) {
                instance ?: NetWorkHelper().also { instance = it }
            }
        }
    }

    init {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC level logs only the request and response lines, not bodies holding tokens or
        // personal data, and does not buffer a video body.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC   //打印日志

        // Sends each request to the stand-in server when dorranor.backend is set (toBackend).
        val backendInterceptor = Interceptor { chain -> chain.proceed(toBackend(chain.request())) }

        // Application interceptors run in the order they are added. The rewrite happens first, and
        // the logger runs before the header interceptor, so it logs the rewritten URL without the
        // headers added later.
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS) //设置连接超时
            .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时
            .addInterceptor(backendInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                //header信息
                builder.addHeader("platform", "android")   //告诉服务器端是安卓移动端
                builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                builder.addHeader("Version", "V${AppInfoKeys.versionName()}")
                // Device headers are sent only when getAgreeIn returns true.
                if (DataStoreUtil.getAgreeIn()){
                    builder.addHeader("device", AppInfoKeys.deviceModel())
                    builder.addHeader("Brand", AppInfoKeys.phoneBrand())
                    //设备名称
                    builder.addHeader("SystemName", AppInfoKeys.deviceModel())
                    //设备版本号
                    builder.addHeader("SystemVersion", AppInfoKeys.sdkVersionCode())
                }

                //用户所在城市
                DataStoreUtil.getCityData()?.let {
                    // Stored city data takes priority. If it exists but its cityCode is null, an
                    // empty header is sent and the individual city code is not consulted, because
                    // addHeader returns a non-null builder.
                    builder.addHeader("cityCode", it.cityCode ?: "")
                } ?: DataStoreUtil.getIndividualCityCode()?.let {
                    builder.addHeader("cityCode", it)
                }

                // Authorization is always added, as an empty string when there is no login token;
                // a token abc is sent as "Bearer abc".
                var token = ""
                DataStoreUtil.getLoginInfo()?.let {
                    if (!it.token.isNullOrEmpty()) {
                        token = "Bearer ${it.token}"
                    }
                }
                builder.addHeader("Authorization", token)

                val request = builder.build()
                // Only whether a token is present is logged, never its value.
                Log.d(TAG, "request token set:${!request.header("Authorization").isNullOrEmpty()}")
                val originResponse = chain.proceed(request)


              val mediaType: MediaType? = originResponse.body()?.contentType()
              // Video bodies are returned unread, so large streams are not buffered into memory. A
              // missing content type compares as not equal and falls through to buffering.
              if (mediaType?.type().equals("video", false)) {
                return@addInterceptor originResponse
              }
              // string() reads and closes the original body, which is why the response is rebuilt
              // below.
              val content: String = originResponse.body()?.string()!!
              Log.d(TAG, "response body length:${content.length}")
                try {
                    val jsonObject = JSONObject(content)
                    if (jsonObject.has("code")) {
                        // A -401 in a JSON object body broadcasts LoginOut with "toLogin". This is
                        // separate from the 401 that NetObserver checks. Bodies that are not JSON
                        // objects throw JSONException and are only logged.
                        if (jsonObject.getInt("code") == -401) {
                            ActionKeys.sendEventStrData("LoginOut", "toLogin")
                        }
                    }
                }catch (e:JSONException){
                    Log.d("TAG", "json exception")
                }

              // A new body is built from the buffered string with the original media type, so
              // Retrofit's converter can still read it.
              originResponse.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build()

            }
            .build()

        mRetrofit = Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .client(client)
                .build()

        // Shares the configured client but registers no RxJava call adapter, so its service
        // methods cannot return Observable.
        coroutineRetrofit = Retrofit.Builder()
            .baseUrl(BaseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(client)
            .build()

        // Its own client, so requests skip the header and logging interceptors above.
        downloadRetrofit = Retrofit.Builder()
            .baseUrl(BaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(backendInterceptor).build())
            .build()
    }

    /**
     * 利用retrofit 实例 创建 api
     */
    fun <T> createApi(cls: Class<T>): T {
        // Services from this instance return RxJava types, which are meant to be consumed by
        // NetObserver with BaseResponse payloads.
        return mRetrofit.create(cls)
    }

    fun<T> createCoroutineApi(clz:Class<T>):T{
        return coroutineRetrofit.create(clz)
    }

    /**
     * This client keeps OkHttp's default timeouts instead of the 15- and 30-second values. With no
     * converter factory, its methods are limited to Retrofit's built-in body types such as
     * ResponseBody.
     */
    fun<T>createCoroutineDownloadApi(clz:Class<T>):T{
        return downloadRetrofit.create(clz)
    }
}

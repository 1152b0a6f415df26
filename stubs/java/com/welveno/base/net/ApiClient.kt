// Stand-in for the maker's base library (com.welveno.base, not served): the Retrofit client with the Config request/response hooks.
package com.welveno.base.net

import android.content.pm.PackageManager
import com.welveno.base.config.ProjectConfig
import com.welveno.base.util.Utils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val config = ProjectConfig.config
            var request = chain.request()
            val body = request.body
            if (request.method == "POST" && (body == null || body is FormBody)) {
                val params = HashMap<String, Any>()
                if (body is FormBody) for (i in 0 until body.size) params[body.name(i)] = body.value(i)
                val sent = config.beforeRequest(config.requestCommonParams(params), request.url.toString())
                val form = FormBody.Builder()
                sent.forEach { (k, v) -> form.add(k, v.toString()) }
                request = request.newBuilder().post(form.build()).build()
            }
            val response = chain.proceed(request)
            val raw = response.body
            if (!response.isSuccessful || raw == null) return@Interceptor response
            val text = config.beforeResponse(raw.string())
            response.newBuilder().body(text.toResponseBody(raw.contentType())).build()
        }).build()
        Retrofit.Builder().baseUrl(baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    /** System property `ringelves.server`, else the manifest meta-data SERVER_URL. */
    private fun baseUrl(): String {
        val app = Utils.getApp()
        val url = System.getProperty("ringelves.server")
            ?: app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("SERVER_URL")
            ?: error("no server URL: set ringelves.server or the SERVER_URL meta-data")
        return if (url.endsWith("/")) url else "$url/"
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}

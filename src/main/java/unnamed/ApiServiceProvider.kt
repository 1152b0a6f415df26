package unnamed

import com.welveno.base.base.BaseRepository
import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.base.net.Result
import com.welveno.base.util.ToastUtil

/** The one ApiService, under the names the code asks for it by. */
object ApiServiceProvider {
    /**
     * Built on first use; by lazy is synchronized by default, so every accessor shares one
     * instance.
     */
    private val api: ApiService by lazy { ApiClient.create(ApiService::class.java) }
    /**
     * Exists only to reach BaseRepository's request helper.
     */
    private object Repository : BaseRepository

    fun service(): ApiService = api

    fun getApiService(): ApiService = api

    /**
     * The block runs with the shared ApiService as its receiver, so a call reads as request {
     * getBanner(map) }.
     */
    suspend fun <T> request(call: suspend ApiService.() -> BaseResponse<T>): Result<T> = Repository.request { api.call() }

    /** Runs [onSuccess] on the data of a successful result; the result is handed on either way. */
    inline fun <T> handleResult(result: Result<T>, onSuccess: T.() -> Unit): Result<T> {
        // Being inline, onSuccess may return from the caller; it is skipped for errors.
        if (result is Result.Success) result.data.onSuccess()
        return result
    }

    /** Tells the user why a request failed. */
    fun checkResult(result: Result<*>) {
        // A missing error message falls back to a generic network-error text; success shows
        // nothing.
        if (result is Result.Error) ToastUtil.showShort(result.msg ?: "网络异常")
    }
}

/**
 * All three top-level names and the extension below return the same lazy instance.
 */
val apiService: ApiService get() = ApiServiceProvider.service()

/**
 * Lets code written as ApiClient.apiService reach the shared service.
 */
val ApiClient.apiService: ApiService get() = ApiServiceProvider.service()

val ringApi: ApiService get() = ApiServiceProvider.service()

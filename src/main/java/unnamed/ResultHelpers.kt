package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.base.net.Result

/** ApiServiceProvider.request / handleResult / checkResult under the names the screens call them by. */
suspend fun <T> request(call: suspend ApiService.() -> BaseResponse<T>): Result<T> = ApiServiceProvider.request(call)

/** Runs [block] on a successful result; the result is handed on either way. */
inline fun <T> Result<T>.onSuccess(block: (Result.Success<T>) -> Unit): Result<T> = also { if (it is Result.Success) block(it) }

/**
 * The same as onSuccess; the result comes back unchanged.
 */
inline fun <T> mapResult(result: Result<T>, block: (Result.Success<T>) -> Unit): Result<T> = result.onSuccess(block)

/** Runs [block] on a successful result's data. */
inline fun <T> Result<T>.handle(block: (T) -> Unit): Result<T> = ApiServiceProvider.handleResult(this) { block(this) }

/** A failed result's message is shown. */
fun Result<*>.check() = ApiServiceProvider.checkResult(this)
/**
 * handleError and handleResult are both check() under other names.
 */
fun Result<*>.handleError() = check()
fun Result<*>.handleResult() = check()

// Stand-in for the maker's base library (com.welveno.base, not served): repository base turning responses into Results.
package com.welveno.base.base

import com.welveno.base.net.BaseResponse
import com.welveno.base.net.Result
import kotlinx.coroutines.CancellationException

interface BaseRepository {
    /** Runs the call: a success response gives Result.Success(data), any other response or a failure Result.Error. */
    suspend fun <T> request(call: suspend () -> BaseResponse<T>): Result<T> = try {
        val r = call()
        @Suppress("UNCHECKED_CAST")
        if (r.isSuccess()) Result.Success(r.data as T) else Result.Error(r.code, r.msg)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(-1, e.message, e)
    }
}

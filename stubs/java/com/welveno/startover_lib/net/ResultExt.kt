// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): handlers chained on a request's Result.
package com.welveno.startover_lib.net

import com.welveno.base.net.Result

/** Runs [block] with the data when the request succeeded. */
inline fun <T> Result<T>.success(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Runs [block] when the request failed or the server refused it. */
inline fun <T> Result<T>.failedAndError(block: () -> Unit): Result<T> {
    if (this is Result.Error) block()
    return this
}

// Stand-in for the maker's base library (com.welveno.base, not served): outcome of a repository request.
package com.welveno.base.net

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val code: Int, val msg: String?, val exception: Throwable? = null) : Result<Nothing>()
}

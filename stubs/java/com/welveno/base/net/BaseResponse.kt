// Stand-in for the maker's base library (com.welveno.base, not served): the server's response envelope {code, msg, data}.
package com.welveno.base.net

open class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}

// Stand-in for the Umeng SDK (com.umeng, not served): analytics set-up that sends nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun interface OnGetOaidListener {
        fun onGetOaid(oaid: String?)
    }

    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}

    /** No device-id service here: the answer is an empty id. */
    fun getOaid(context: Context, listener: OnGetOaidListener) = listener.onGetOaid("")
}

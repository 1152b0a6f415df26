/*
 * Forwards the map to sendVerifyCode on the provided service; the payload is star-projected.
 */
package unnamed

import com.welveno.base.net.BaseResponse

import java.util.HashMap

suspend fun sendVerifyCodeContinuation(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiServiceProvider.service().sendVerifyCode(map)

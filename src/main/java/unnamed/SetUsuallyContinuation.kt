/*
 * Forwards the map to setUsually on the provided service; the payload is star-projected.
 */
package unnamed

import com.welveno.base.net.BaseResponse

import java.util.HashMap

suspend fun setUsuallyContinuation(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiServiceProvider.service().setUsually(map)

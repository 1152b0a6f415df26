/*
 * Suspends on unregister from the provided service with this map; the payload is star-projected.
 */
package unnamed

import com.welveno.base.net.BaseResponse

import java.util.HashMap

suspend fun unregisterContinuation(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiServiceProvider.service().unregister(map)

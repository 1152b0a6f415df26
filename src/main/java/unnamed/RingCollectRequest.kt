/*
 * Forwards the map to ringCollectRing; the response's payload type is left open.
 */
package unnamed

import com.welveno.base.net.BaseResponse

suspend fun doRingCollectRing(map: HashMap<String, Any>): BaseResponse<out Any> {
    return ApiServiceProvider.getApiService().ringCollectRing(map)
}

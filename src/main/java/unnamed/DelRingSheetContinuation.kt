/*
 * Passes the map to delRingSheet on the provided service; the payload is star-projected.
 */
package unnamed

import com.welveno.base.net.BaseResponse

import java.util.HashMap

suspend fun delRingSheetContinuation(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiServiceProvider.service().delRingSheet(map)

/*
 * Passes the map to delRingSheetItem on the provided service; the payload is star-projected.
 */
package unnamed

import com.welveno.base.net.BaseResponse

import java.util.HashMap

suspend fun delRingSheetItemContinuation(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiServiceProvider.service().delRingSheetItem(map)

/*
 * Returns the ServiceRingBillBean list response from getRingBell on ApiServiceProvider.service()
 * for this map.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ServiceRingBillBean

import java.util.HashMap

suspend fun getRingBellContinuation(map: HashMap<String, Any?>): BaseResponse<List<ServiceRingBillBean>> {
    return ApiServiceProvider.service().getRingBell(map)
}

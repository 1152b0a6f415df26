/*
 * Forwards the map to specialList, getting the same response type as getShowRingsListById.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingListBean

suspend fun getSpecialList(map: HashMap<String, Any>): BaseResponse<RingGetRingListBean> {
    return ApiServiceProvider.getApiService().specialList(map)
}

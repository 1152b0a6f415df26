/*
 * Forwards the map to showRingsListById, getting the same response type as getSpecialList.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingListBean

suspend fun getShowRingsListById(map: HashMap<String, Any>): BaseResponse<RingGetRingListBean> {
    return ApiServiceProvider.getApiService().showRingsListById(map)
}

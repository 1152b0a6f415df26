/*
 * Builds a fresh empty map on each call, so ringGetRingCategory receives no caller-supplied
 * parameters.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingCategoryBean

suspend fun doRingGetRingCategory(): BaseResponse<RingGetRingCategoryBean> {
    val map = hashMapOf<String, Any>()
    return ApiServiceProvider.getApiService().ringGetRingCategory(map)
}

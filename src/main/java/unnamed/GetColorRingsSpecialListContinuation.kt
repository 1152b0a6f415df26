/*
 * Hands the caller's map to getColorRingsSpecialList on ApiServiceProvider.service() and returns
 * its RingGetRingListBean response unchanged.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingListBean

import java.util.HashMap

suspend fun getColorRingsSpecialListContinuation(map: HashMap<String, Any?>): BaseResponse<RingGetRingListBean> =
    ApiServiceProvider.service().getColorRingsSpecialList(map)

/*
 * Returns the RinkingListBean list response from getHomeRingsRank on ApiServiceProvider.service()
 * for this map.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RinkingListBean

import java.util.HashMap

suspend fun getHomeRingsRankContinuation(map: HashMap<String, Any?>): BaseResponse<List<RinkingListBean>> {
    return ApiServiceProvider.service().getHomeRingsRank(map)
}

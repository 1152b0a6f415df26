/*
 * Suspends while passing the caller's map unchanged to ringFreeGetRingList and returns its
 * response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.SongListBean

suspend fun doRingFreeGetRingList(map: HashMap<String, Any>): BaseResponse<SongListBean> {
    return ApiServiceProvider.getApiService().ringFreeGetRingList(map)
}

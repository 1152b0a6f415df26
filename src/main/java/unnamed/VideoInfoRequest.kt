/*
 * Forwards the caller's map unchanged to the service's videoInfo call, returning its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.VideoDetailBean

suspend fun getVideoInfo(map: HashMap<String, Any>): BaseResponse<VideoDetailBean> {
    return ApiServiceProvider.getApiService().videoInfo(map)
}

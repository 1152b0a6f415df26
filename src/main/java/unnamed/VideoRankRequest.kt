/*
 * Forwards the map to videoRank, whose response wraps a list of VideoBean rather than one bean.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.VideoBean

suspend fun doGetVideoRank(map: HashMap<String, Any>): BaseResponse<List<VideoBean>> {
    return ApiServiceProvider.getApiService().videoRank(map)
}

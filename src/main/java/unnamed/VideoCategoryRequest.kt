/*
 * Suspends while passing the caller's map unchanged to videoCategory and returns its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.CallVideoCategoryList

suspend fun getVideoCategory(map: HashMap<String, Any>): BaseResponse<CallVideoCategoryList> {
    return ApiServiceProvider.getApiService().videoCategory(map)
}

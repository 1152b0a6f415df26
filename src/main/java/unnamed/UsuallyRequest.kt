/*
 * Forwards the caller's map unchanged to the service's usually call and returns its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.UsuallyListBean

suspend fun getUsually(map: HashMap<String, Any>): BaseResponse<UsuallyListBean> {
    return ApiServiceProvider.getApiService().usually(map)
}

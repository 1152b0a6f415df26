/*
 * Passes the caller's map unchanged to the service's singers call, returning its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.SingersBean

suspend fun getSingers(map: HashMap<String, Any>): BaseResponse<SingersBean> {
    return ApiServiceProvider.getApiService().singers(map)
}

/*
 * Suspends while handing the caller's map unchanged to the service's registerByMobile call,
 * returning its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.LoginInfoModel

suspend fun doRegisterByMobile(map: HashMap<String, Any>): BaseResponse<LoginInfoModel> {
    return ApiServiceProvider.getApiService().registerByMobile(map)
}

/*
 * Passes the caller's map unchanged to the service's loginRegisterTourist call and returns its
 * response as is.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.LoginInfoModel

suspend fun doRegisterTourist(map: HashMap<String, Any>): BaseResponse<LoginInfoModel> {
    return ApiServiceProvider.getApiService().loginRegisterTourist(map)
}

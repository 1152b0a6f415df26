/*
 * Suspends while handing the caller's map unchanged to the service's registerByWechat call,
 * returning its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.LoginInfoModel

suspend fun doRegisterByWechat(map: HashMap<String, Any>): BaseResponse<LoginInfoModel> {
    return ApiServiceProvider.getApiService().registerByWechat(map)
}

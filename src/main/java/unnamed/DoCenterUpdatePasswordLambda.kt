package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse

/**
 * 个人中心更新密码
 */
 suspend fun doCenterUpdatePasswordLambda(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiClient.apiService.updateCenterPassword(map)

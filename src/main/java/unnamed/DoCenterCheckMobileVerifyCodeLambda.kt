package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse

/**
 * 个人中心请求 验证手机号
 */
 suspend fun doCenterCheckMobileVerifyCodeLambda(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiClient.apiService.checkMobileVerifyCode(map)

package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse

/**
 * 个人中心更新信息
 */
 suspend fun doCenterUpdateInfoLambda(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiClient.apiService.updateCenterInfo(map)

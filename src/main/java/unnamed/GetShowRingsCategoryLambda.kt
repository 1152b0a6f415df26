package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingCatetoryBean

/**
 * 获取分类列表
 */
suspend fun getShowRingsCategoryLambda(map: HashMap<String, Any?>): BaseResponse<List<RingCatetoryBean>> =
    ApiClient.apiService.getShowRingsCategory(map)

package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingCategoryBean

 /**
 * 获取免费铃声分类，请求参数为空
 */
 suspend fun doFreeRingGetRingCategoryLambda(): BaseResponse<RingGetRingCategoryBean> =
    ApiClient.apiService.getFreeRingCategory(hashMapOf())

package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RingGetRingListBean

/**
 * 获取推荐铃声列表
 */
 suspend fun getRingRecommendLambda(map: HashMap<String, Any?>): BaseResponse<RingGetRingListBean> =
    ApiClient.apiService.getRingRecommend(map)

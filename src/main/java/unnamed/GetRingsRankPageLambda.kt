package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ColorRingListBean

/**
 * 获取彩铃排行版
 */
 suspend fun getRingsRankPageLambda(map: HashMap<String, Any?>): BaseResponse<ColorRingListBean> =
    ApiClient.apiService.getRingsRankPage(map)

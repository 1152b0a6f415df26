package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.HotWordResult

/**
 * 获取热词
 */
suspend fun getRingHotWordsLambda(map: HashMap<String, Any?>): BaseResponse<HotWordResult> =
    ApiClient.apiService.getRingHotWords(map)

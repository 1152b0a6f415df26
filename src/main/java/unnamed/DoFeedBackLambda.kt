package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse

 /**
 * 意见反馈
 */
 suspend fun doFeedBackLambda(map: HashMap<String, Any?>): BaseResponse<*> =
    ApiClient.apiService.feedBack(map)

package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.SceneListData

 /**
 * 获取场景列表
 */
 suspend fun getScenesLambda(map: HashMap<String, Any?>): BaseResponse<SceneListData> =
    ApiClient.apiService.getScenes(map)

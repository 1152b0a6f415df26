package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.SceneListBean

/**
 * 根据ID获取场景
 */
 suspend fun getSceneByIdLambda(map: HashMap<String, Any?>): BaseResponse<SceneListBean> =
    ApiClient.apiService.getSceneById(map)

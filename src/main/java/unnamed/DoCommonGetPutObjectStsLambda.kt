package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.OssTokenBean

/**
 * 获取OSS上传凭证
 */
 suspend fun doCommonGetPutObjectStsLambda(map: HashMap<String, Any?>): BaseResponse<OssTokenBean> =
    ApiClient.apiService.getPutObjectSts(map)

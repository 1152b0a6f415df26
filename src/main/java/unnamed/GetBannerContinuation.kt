/*
 * Fetches a FreeBannerBean response by handing the map to getBanner on
 * ApiServiceProvider.service().
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.FreeBannerBean

import java.util.HashMap

suspend fun getBannerContinuation(map: HashMap<String, Any?>): BaseResponse<FreeBannerBean> =
    ApiServiceProvider.service().getBanner(map)

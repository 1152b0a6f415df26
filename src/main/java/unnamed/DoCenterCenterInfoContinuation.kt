/*
 * Suspends on doCenterCenterInfo from ApiServiceProvider.service(), passing the caller's map
 * unchanged and returning a CenterInfoBean response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.CenterInfoBean

import java.util.HashMap

suspend fun doCenterCenterInfoContinuation(map: HashMap<String, Any?>): BaseResponse<CenterInfoBean> =
    ApiServiceProvider.service().doCenterCenterInfo(map)

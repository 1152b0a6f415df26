/*
 * Sends the caller's map unchanged to doCenterCheckMobileStatus on ApiServiceProvider.service(),
 * yielding a RegisterBean response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.RegisterBean

import java.util.HashMap

suspend fun doCenterCheckMobileStatusContinuation(map: HashMap<String, Any?>): BaseResponse<RegisterBean> =
    ApiServiceProvider.service().doCenterCheckMobileStatus(map)

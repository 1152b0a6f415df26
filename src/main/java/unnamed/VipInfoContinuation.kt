/*
 * Passes the map to vipInfo on ApiServiceProvider.service(), returning a MemberInfo response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.MemberInfo

import java.util.HashMap

suspend fun vipInfoContinuation(map: HashMap<String, Any?>): BaseResponse<MemberInfo> = ApiServiceProvider.service().vipInfo(map)

/*
 * Returns the VipComboModel list response from vipList on ApiServiceProvider.service() for this
 * map.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.VipComboModel

import java.util.HashMap

suspend fun vipListContinuation(map: HashMap<String, Any?>): BaseResponse<List<VipComboModel>> =
    ApiServiceProvider.service().vipList(map)

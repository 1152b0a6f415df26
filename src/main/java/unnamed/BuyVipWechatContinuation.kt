/*
 * Forwards the caller's map as is to buyVipWechat on ApiServiceProvider.service(), returning its
 * VipPayWechatBean response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.VipPayWechatBean

import java.util.HashMap

suspend fun buyVipWechatContinuation(map: HashMap<String, Any?>): BaseResponse<VipPayWechatBean> = ApiServiceProvider.service().buyVipWechat(map)

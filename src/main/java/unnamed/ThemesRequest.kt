/*
 * Passes the caller's map unchanged to the service's themes call.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ThemesBean

suspend fun getThemes(map: HashMap<String, Any>): BaseResponse<ThemesBean> {
    return ApiServiceProvider.getApiService().themes(map)
}

/*
 * Suspends while passing the caller's map unchanged to themeBanner and returns its response.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBean

suspend fun getThemeBanner(map: HashMap<String, Any>): BaseResponse<ThemeFreeBannerBean> {
    return ApiServiceProvider.getApiService().themeBanner(map)
}

/*
 * Passes the map to getLanguage on ApiServiceProvider.service(), returning its LanguagesBean
 * response unchanged.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.LanguagesBean

import java.util.HashMap

suspend fun getLanguageContinuation(map: HashMap<String, Any?>): BaseResponse<LanguagesBean> =
    ApiServiceProvider.service().getLanguage(map)

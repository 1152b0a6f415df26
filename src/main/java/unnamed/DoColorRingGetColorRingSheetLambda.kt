package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ColorRingTabBean

/**
 * 获取彩铃歌单页签
 */
 suspend fun doColorRingGetColorRingSheetLambda(map: HashMap<String, Any?>): BaseResponse<ColorRingTabBean> =
    ApiClient.apiService.getColorRingSheet(map)

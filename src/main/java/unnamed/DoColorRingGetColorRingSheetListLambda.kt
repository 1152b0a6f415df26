package unnamed

import com.welveno.base.net.ApiClient
import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.ColorRingListBean

 /**
 * 获取彩铃歌单列表
 */
 suspend fun doColorRingGetColorRingSheetListLambda(map: HashMap<String, Any?>): BaseResponse<ColorRingListBean> =
    ApiClient.apiService.getColorRingSheetList(map)

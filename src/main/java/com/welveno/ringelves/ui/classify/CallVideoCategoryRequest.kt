package com.welveno.ringelves.ui.classify

import com.welveno.ringelves.repository.bean.VideoData
import unnamed.NetRepository
import com.welveno.base.net.Result

/** One page of the call videos of a category ("categoryId", "pageNo", "pageSize"). */
internal suspend fun NetRepository.getCallVideoIdCategory(params: Map<String, Any>): Result<VideoData> =
    getVideoListByCategory(HashMap(params))

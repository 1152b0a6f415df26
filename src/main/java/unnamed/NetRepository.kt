/*
 * Wraps each backend call the app makes in a suspend function that returns a typed Result, so
 * callers work with one entry point instead of the raw API interface. Nearly every method forwards
 * its parameter map unchanged to the matching apiService call inside a request block. Four methods
 * (tourist registration, both logins and device upload) first write deviceId, model and
 * realChannel into the caller's map. Tourist registration also deletes a stored key before reading
 * the device id. The color ring list call picks one of two endpoints from a chain of channel
 * checks.
 */
package unnamed

import android.os.Build

import com.welveno.base.base.BaseRepository
import com.welveno.base.net.Result
import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.repository.bean.CallVideoCategoryList
import com.welveno.ringelves.repository.bean.CenterInfoBean
import com.welveno.ringelves.repository.bean.ColorRingListBean
import com.welveno.ringelves.repository.bean.ColorRingTabBean
import com.welveno.ringelves.repository.bean.FavoriteRingResult
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.HotWordResult
import com.welveno.ringelves.repository.bean.LanguagesBean
import com.welveno.ringelves.repository.bean.LoginInfoModel
import com.welveno.ringelves.repository.bean.MemberInfo
import com.welveno.ringelves.repository.bean.OssTokenBean
import com.welveno.ringelves.repository.bean.RegisterBean
import com.welveno.ringelves.repository.bean.RingCatetoryBean
import com.welveno.ringelves.repository.bean.RingGetRingCategoryBean
import com.welveno.ringelves.repository.bean.RingGetRingInfoBean
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.RingRecommendBean
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.repository.bean.SceneListBean
import com.welveno.ringelves.repository.bean.SceneListData
import com.welveno.ringelves.repository.bean.SearchRingResult
import com.welveno.ringelves.repository.bean.SearchVideoResult
import com.welveno.ringelves.repository.bean.ServiceRingBillBean
import com.welveno.ringelves.repository.bean.SingersBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.SongSheetRingListBean
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBean
import com.welveno.ringelves.repository.bean.ThemesBean
import com.welveno.ringelves.repository.bean.UsuallyListBean
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoData
import com.welveno.ringelves.repository.bean.VideoDetailBean
import com.welveno.ringelves.repository.bean.VipComboModel
import com.welveno.ringelves.repository.bean.VipPayWechatBean
import com.welveno.ringelves.repository.bean.VipPayZfbBean

import java.util.HashMap

/**
 * Open, so subclasses can override or add calls. Every method is suspend and must run in a
 * coroutine. The class holds no fields of its own: apiService and request come from outside this
 * body.
 */
open class NetRepository : BaseRepository {

    /**
     * Typical pass-through. The map goes to the API exactly as given, so key names and value types
     * are the caller's responsibility. The response comes back wrapped in Result by request.
     */
    suspend fun getRingInfo(map: HashMap<String, Any>): Result<RingGetRingInfoBean> = request {
        apiService.getRingInfo(map)
    }

    suspend fun getRingListByKeyword(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingListByKeyword(map)
    }

    suspend fun getSongList(map: HashMap<String, Any>): Result<SongListBean> = request {
        apiService.getSongList(map)
    }

    suspend fun searchRing(map: HashMap<String, Any>): Result<SearchRingResult> = request {
        apiService.searchRing(map)
    }

    suspend fun getSongSheetRings(map: HashMap<String, Any>): Result<SongSheetRingListBean> = request {
        apiService.getSongSheetRings(map)
    }

    /**
     * 收藏
     */
    suspend fun getFavoriteRings(map: HashMap<String, Any>): Result<FavoriteRingResult> = request {
        apiService.getFavoriteRings(map)
    }

    suspend fun getRecommendRings(map: HashMap<String, Any>): Result<RingRecommendBean> = request {
        apiService.getRecommendRings(map)
    }

    /**
     * Takes no parameters. getRingCategoryAll below returns the same bean type from a different
     * endpoint, so the two results can be swapped at the type level.
     */
    suspend fun getRingCategoryList(): Result<RingGetRingCategoryBean> = request {
        apiService.getRingCategoryList()
    }

    suspend fun getRingCategoryAll(): Result<RingGetRingCategoryBean> = request {
        apiService.getRingCategoryAll()
    }

    /**
     * The list type comes straight from the API method's return type. Request wraps the whole list
     * in one Result, not each element.
     */
    suspend fun getVideoBeans(map: HashMap<String, Any>): Result<List<VideoBean>> = request {
        apiService.getVideoBeans(map)
    }

    /**
     * Result<Any> carries no typed payload. Callers can learn from it whether the call succeeded,
     * but get no modeled data back.
     */
    suspend fun submitReport(map: HashMap<String, Any>): Result<Any> = request {
        apiService.submitReport(map)
    }

    /**
     * Forwards the caller's map as-is, with no device fields added, unlike the login methods.
     */
    suspend fun refreshToken(map: HashMap<String, Any>): Result<Any> = request {
        apiService.refreshToken(map)
    }

    suspend fun getVideoDetail(map: HashMap<String, Any>): Result<VideoDetailBean> = request {
        apiService.getVideoDetail(map)
    }

    suspend fun getFreeBanner(map: HashMap<String, Any>): Result<FreeBannerBean> = request {
        apiService.getFreeBanner(map)
    }

    suspend fun getThemeFreeBanner(map: HashMap<String, Any>): Result<ThemeFreeBannerBean> = request {
        apiService.getThemeFreeBanner(map)
    }

    suspend fun getVideoList(map: HashMap<String, Any>): Result<VideoData> = request {
        apiService.getVideoList(map)
    }

    suspend fun getVideoListByCategory(map: HashMap<String, Any>): Result<VideoData> = request {
        apiService.getVideoListByCategory(map)
    }

    suspend fun getCallVideoCategories(map: HashMap<String, Any>): Result<CallVideoCategoryList> = request {
        apiService.getCallVideoCategories(map)
    }

    suspend fun getRingListByArtist(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingListByArtist(map)
    }

    suspend fun getRingCategories(map: HashMap<String, Any>): Result<List<RingCatetoryBean>> = request {
        apiService.getRingCategories(map)
    }

    suspend fun getSceneListData(map: HashMap<String, Any>): Result<SceneListData> = request {
        apiService.getSceneListData(map)
    }

    suspend fun getSceneList(map: HashMap<String, Any>): Result<SceneListBean> = request {
        apiService.getSceneList(map)
    }

    /**
     * The condition is an OR chain of ten channel checks. It stops at the first true one: if
     * isChannelE is false and isChannelH is true, the paged endpoint is used and the rest are not
     * evaluated. Both branches send the same map and return ColorRingListBean, so callers cannot
     * tell which endpoint answered.
     */
    suspend fun getColorRingList(map: HashMap<String, Any>): Result<ColorRingListBean> {
        // These channels load the color ring list through the paged endpoint
        return if (ChannelUtils.isChannelE() || ChannelUtils.isChannelH() || ChannelUtils.isChannelG() || ChannelUtils.isChannelM() || ChannelUtils.isChannelK() || ChannelUtils.isChannelL() || ChannelUtils.isChannelJ() || ChannelUtils.isChannelP() || ChannelUtils.isChannelN() || ChannelUtils.isChannelV()) {
            request {
                apiService.getColorRingListByPage(map)
            }
        } else {
            request {
                apiService.getColorRingList(map)
            }
        }
    }

    suspend fun getRingListByCategory(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingListByCategory(map)
    }

    suspend fun getHotWords(map: HashMap<String, Any>): Result<HotWordResult> = request {
        apiService.getHotWords(map)
    }

    suspend fun getServiceRingBills(map: HashMap<String, Any>): Result<List<ServiceRingBillBean>> = request {
        apiService.getServiceRingBills(map)
    }

    suspend fun getLanguages(map: HashMap<String, Any>): Result<LanguagesBean> = request {
        apiService.getLanguages(map)
    }

    suspend fun getRankingList(map: HashMap<String, Any>): Result<List<RinkingListBean>> = request {
        apiService.getRankingList(map)
    }

    suspend fun getRingListByTag(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingListByTag(map)
    }

    /**
     * The default HashMap() is evaluated again on every call, so calls made without an argument
     * never share a map. A map passed in by the caller is mutated in place and keeps the added
     * keys afterward.
     */
    suspend fun doRegisterTourist(map: HashMap<String, Any> = HashMap()): Result<LoginInfoModel> {
        // Drop the stored device id before the tourist registration
        MMKVUtil.delete("DEVICES_ID_UUID")
        // These three puts overwrite any same-named keys the caller already set. deviceId is read
        // only after the delete above, so it reflects whatever UserSession returns once that key
        // is gone.
        map["deviceId"] = UserSession.deviceId
        map["model"] = Build.MODEL
        map["realChannel"] = DateUtils.getRealChannel()
        return request {
            apiService.doRegisterTourist(map)
        }
    }

    suspend fun register(map: HashMap<String, Any>): Result<RegisterBean> = request {
        apiService.register(map)
    }

    /**
     * Sends to apiService.registerByPassword. It adds the same three device fields as tourist
     * registration but skips the stored-key delete.
     */
    suspend fun loginByPassword(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserSession.deviceId
        map["model"] = Build.MODEL
        map["realChannel"] = DateUtils.getRealChannel()
        return request {
            apiService.registerByPassword(map)
        }
    }

    /**
     * Sends to apiService.registerByMobile, with the same three device fields as loginByPassword.
     * The two login methods differ only in the endpoint they call.
     */
    suspend fun loginByCode(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserSession.deviceId
        map["model"] = Build.MODEL
        map["realChannel"] = DateUtils.getRealChannel()
        return request {
            apiService.registerByMobile(map)
        }
    }

    suspend fun getUsuallyList(map: HashMap<String, Any>): Result<UsuallyListBean> = request {
        apiService.getUsuallyList(map)
    }

    suspend fun getThemes(map: HashMap<String, Any>): Result<ThemesBean> = request {
        apiService.getThemes(map)
    }

    suspend fun getSingers(map: HashMap<String, Any>): Result<SingersBean> = request {
        apiService.getSingers(map)
    }

    /**
     * Forwards to apiService.getSingerRings. It returns the same list bean as the keyword, artist,
     * category, tag and rank lookups.
     */
    suspend fun doRingGetSingerRings(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getSingerRings(map)
    }

    suspend fun getRingListByRank(map: HashMap<String, Any>): Result<RingGetRingListBean> = request {
        apiService.getRingListByRank(map)
    }

    suspend fun getColorRingTabs(map: HashMap<String, Any>): Result<ColorRingTabBean> = request {
        apiService.getColorRingTabs(map)
    }

    /**
     * Unlike getColorRingList, this call goes to a single endpoint with no channel branching.
     */
    suspend fun getColorRingListByTab(map: HashMap<String, Any>): Result<ColorRingListBean> = request {
        apiService.getColorRingListByTab(map)
    }

    suspend fun editRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        apiService.editRingSheet(map)
    }

    /**
     * Calls apiService.getMemberInfo, passing the map through untouched.
     */
    suspend fun loadMemberInfo(map: HashMap<String, Any>): Result<MemberInfo> = request {
        apiService.getMemberInfo(map)
    }

    suspend fun getVipCombos(map: HashMap<String, Any>): Result<List<VipComboModel>> = request {
        apiService.getVipCombos(map)
    }

    /**
     * buyVipAli and buyVipWechat differ only in endpoint and result bean. Each takes the same kind
     * of map and adds nothing to it.
     */
    suspend fun buyVipAli(map: HashMap<String, Any>): Result<VipPayZfbBean> = request {
        apiService.buyVipAli(map)
    }

    suspend fun buyVipWechat(map: HashMap<String, Any>): Result<VipPayWechatBean> = request {
        apiService.buyVipWechat(map)
    }

    suspend fun updateUserInfo(map: HashMap<String, Any>): Result<Any> = request {
        apiService.updateUserInfo(map)
    }

    suspend fun logout(map: HashMap<String, Any>): Result<Any> = request {
        apiService.logout(map)
    }

    suspend fun getOssToken(map: HashMap<String, Any>): Result<OssTokenBean> = request {
        apiService.getOssToken(map)
    }

    suspend fun unbindMobile(map: HashMap<String, Any>): Result<Any> = request {
        apiService.unbindMobile(map)
    }

    suspend fun getCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        apiService.getCenterInfo(map)
    }

    /**
     * Adds the same three device fields as the login methods. Because the caller's map is mutated,
     * reusing it for another request carries deviceId, model and realChannel along.
     */
    suspend fun uploadDeviceInfo(map: HashMap<String, Any>): Result<Any> {
        map["deviceId"] = UserSession.deviceId
        map["model"] = Build.MODEL
        map["realChannel"] = DateUtils.getRealChannel()
        return request {
            apiService.uploadDeviceInfo(map)
        }
    }

    suspend fun checkUpdate(map: HashMap<String, Any>): Result<Any> = request {
        apiService.checkUpdate(map)
    }

    suspend fun sendFeedback(map: HashMap<String, Any>): Result<Any> = request {
        apiService.sendFeedback(map)
    }

    /**
     * Returns Result<CenterInfoBean>, the same type getCenterInfo yields, so callers parse both
     * responses with one bean.
     */
    suspend fun sendMobileCode(map: HashMap<String, Any>): Result<CenterInfoBean> = request {
        apiService.sendMobileCode(map)
    }

    /**
     * Forwards to apiService.bindMobile. unbindMobile above is its counterpart, and both return
     * untyped Result<Any>.
     */
    suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any> = request {
        apiService.bindMobile(map)
    }

    /**
     * Works alongside editRingSheet and delRingSheetItem: all three forward the map unchanged and
     * return Result<Any>.
     */
    suspend fun delRingSheet(map: HashMap<String, Any>): Result<Any> = request {
        apiService.delRingSheet(map)
    }

    suspend fun delRingSheetItem(map: HashMap<String, Any>): Result<Any> = request {
        apiService.delRingSheetItem(map)
    }

    /**
     * Video search forwards its map the same way searchRing does, but returns SearchVideoResult
     * instead.
     */
    suspend fun searchVideo(map: HashMap<String, Any>): Result<SearchVideoResult> = request {
        apiService.searchVideo(map)
    }
}

/*
 * Declares the server endpoints as Retrofit suspend methods. Retrofit builds the implementation
 * from the annotations, and ApiServiceProvider holds the single instance and wraps calls into
 * Result through BaseRepository. Each method sends its map as the form fields of a POST body and
 * parses the reply into a BaseResponse of the declared type. Where several methods share a path,
 * the request is the same. Only the caller's map fields and the type the data is bound to differ.
 * @JvmSuppressWildcards keeps the parameter's Java signature free of wildcard types.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.ringelves.repository.bean.*
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The content server's API. Every call posts a form (ApiClient adds token, version, channel, ...);
 * lists take page (from 1) and pageSize. Several names share one path where the app calls the same
 * thing under two names.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * A null value in the map makes Retrofit throw IllegalArgumentException before anything is
     * sent, so leave a key out rather than map it to null. An HTTP error status surfaces as an
     * HttpException thrown from the suspend call, not as a returned BaseResponse.
     */
    @FormUrlEncoded @POST("ring/info") suspend fun getRingInfo(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingInfoBean>
    @FormUrlEncoded @POST("ring/search") suspend fun getRingListByKeyword(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    /**
     * Posts to the same path as getRingListByKeyword. Which of the two is called only decides
     * whether data is parsed as RingGetRingListBean or SearchRingResult.
     */
    @FormUrlEncoded @POST("ring/search") suspend fun searchRing(@FieldMap map: Map<String, Any?>): BaseResponse<SearchRingResult>
    /**
     * All the ring/label methods down to getSceneById post the same way. The map's fields are the
     * whole request, and the method only chooses RingGetRingListBean, ColorRingListBean or
     * SceneListBean for the data.
     */
    @FormUrlEncoded @POST("ring/label") suspend fun getRingListByCategory(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getRingListByTag(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun showRingsListById(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getColorRingList(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getColorRingListByPage(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getColorRingListByTab(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    /**
     * Sits among the label calls but posts to songlist/rings, the path getSongList and its
     * neighbours use.
     */
    @FormUrlEncoded @POST("songlist/rings") suspend fun getColorRingSheetList(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getSceneList(@FieldMap map: Map<String, Any?>): BaseResponse<SceneListBean>
    @FormUrlEncoded @POST("ring/label") suspend fun getSceneById(@FieldMap map: Map<String, Any?>): BaseResponse<SceneListBean>
    /**
     * Both ring/singer methods declare the same bean, so they behave identically.
     */
    @FormUrlEncoded @POST("ring/singer") suspend fun getRingListByArtist(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("ring/singer") suspend fun getSingerRings(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    /**
     * The ring/rank reply is read as RingGetRingListBean here but as ColorRingListBean by the two
     * methods below.
     */
    @FormUrlEncoded @POST("ring/rank") suspend fun getRingListByRank(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("ring/rank") suspend fun getRingsRank(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    @FormUrlEncoded @POST("ring/rank") suspend fun getRingsRankPage(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingListBean>
    /**
     * One recommend path, bound to RingRecommendBean here and to RingGetRingListBean by
     * getRingRecommend.
     */
    @FormUrlEncoded @POST("ring/recommend") suspend fun getRecommendRings(@FieldMap map: Map<String, Any?>): BaseResponse<RingRecommendBean>
    @FormUrlEncoded @POST("ring/recommend") suspend fun getRingRecommend(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    /**
     * songlist/rings is bound to SongListBean by these two methods and to RingGetRingListBean by
     * the two after them.
     */
    @FormUrlEncoded @POST("songlist/rings") suspend fun getSongList(@FieldMap map: Map<String, Any?>): BaseResponse<SongListBean>
    @FormUrlEncoded @POST("songlist/rings") suspend fun ringFreeGetRingList(@FieldMap map: Map<String, Any?>): BaseResponse<SongListBean>
    @FormUrlEncoded @POST("songlist/rings") suspend fun getColorRingsSpecialList(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    @FormUrlEncoded @POST("songlist/rings") suspend fun specialList(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingListBean>
    /**
     * The default empty map lets Kotlin callers omit the argument, and the POST then carries an
     * empty form body. Java callers see no default and must pass a map.
     */
    @FormUrlEncoded @POST("category/list") suspend fun getRingCategoryList(@FieldMap map: Map<String, Any?> = emptyMap()): BaseResponse<RingGetRingCategoryBean>
    @FormUrlEncoded @POST("category/list") suspend fun ringGetRingCategory(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingCategoryBean>
    @FormUrlEncoded @POST("category/list") suspend fun getFreeRingCategory(@FieldMap map: Map<String, Any?>): BaseResponse<RingGetRingCategoryBean>
    @FormUrlEncoded @POST("category/all") suspend fun getRingCategoryAll(@FieldMap map: Map<String, Any?> = emptyMap()): BaseResponse<RingGetRingCategoryBean>
    /**
     * The data is declared as a list, so the reply's data must be a JSON array. Otherwise the
     * converter fails and the call throws.
     */
    @FormUrlEncoded @POST("category/show") suspend fun getRingCategories(@FieldMap map: Map<String, Any?>): BaseResponse<List<RingCatetoryBean>>
    @FormUrlEncoded @POST("category/show") suspend fun getShowRingsCategory(@FieldMap map: Map<String, Any?>): BaseResponse<List<RingCatetoryBean>>
    /**
     * Both tab methods bind to ColorRingTabBean and are interchangeable.
     */
    @FormUrlEncoded @POST("category/tabs") suspend fun getColorRingTabs(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingTabBean>
    @FormUrlEncoded @POST("category/tabs") suspend fun getColorRingSheet(@FieldMap map: Map<String, Any?>): BaseResponse<ColorRingTabBean>
    @FormUrlEncoded @POST("theme/list") suspend fun getThemes(@FieldMap map: Map<String, Any?>): BaseResponse<ThemesBean>
    @FormUrlEncoded @POST("theme/list") suspend fun themes(@FieldMap map: Map<String, Any?>): BaseResponse<ThemesBean>
    @FormUrlEncoded @POST("language/list") suspend fun getLanguages(@FieldMap map: Map<String, Any?>): BaseResponse<LanguagesBean>
    @FormUrlEncoded @POST("language/list") suspend fun getLanguage(@FieldMap map: Map<String, Any?>): BaseResponse<LanguagesBean>
    @FormUrlEncoded @POST("singer/list") suspend fun getSingers(@FieldMap map: Map<String, Any?>): BaseResponse<SingersBean>
    @FormUrlEncoded @POST("singer/list") suspend fun singers(@FieldMap map: Map<String, Any?>): BaseResponse<SingersBean>
    /**
     * Like category/show, rank/list declares its data as a list of RinkingListBean.
     */
    @FormUrlEncoded @POST("rank/list") suspend fun getRankingList(@FieldMap map: Map<String, Any?>): BaseResponse<List<RinkingListBean>>
    @FormUrlEncoded @POST("rank/list") suspend fun getHomeRingsRank(@FieldMap map: Map<String, Any?>): BaseResponse<List<RinkingListBean>>
    /**
     * banner/list and banner/theme are separate paths with separate beans: FreeBannerBean here,
     * ThemeFreeBannerBean below.
     */
    @FormUrlEncoded @POST("banner/list") suspend fun getFreeBanner(@FieldMap map: Map<String, Any?>): BaseResponse<FreeBannerBean>
    @FormUrlEncoded @POST("banner/list") suspend fun getBanner(@FieldMap map: Map<String, Any?>): BaseResponse<FreeBannerBean>
    @FormUrlEncoded @POST("banner/theme") suspend fun getThemeFreeBanner(@FieldMap map: Map<String, Any?>): BaseResponse<ThemeFreeBannerBean>
    @FormUrlEncoded @POST("banner/theme") suspend fun themeBanner(@FieldMap map: Map<String, Any?>): BaseResponse<ThemeFreeBannerBean>
    @FormUrlEncoded @POST("scene/list") suspend fun getSceneListData(@FieldMap map: Map<String, Any?>): BaseResponse<SceneListData>
    @FormUrlEncoded @POST("scene/list") suspend fun getScenes(@FieldMap map: Map<String, Any?>): BaseResponse<SceneListData>
    @FormUrlEncoded @POST("hotword/list") suspend fun getHotWords(@FieldMap map: Map<String, Any?>): BaseResponse<HotWordResult>
    @FormUrlEncoded @POST("hotword/list") suspend fun getRingHotWords(@FieldMap map: Map<String, Any?>): BaseResponse<HotWordResult>

    /**
     * Both video list paths bind to VideoData, so a caller can handle either reply with the same
     * code.
     */
    @FormUrlEncoded @POST("video/list") suspend fun getVideoList(@FieldMap map: Map<String, Any?>): BaseResponse<VideoData>
    @FormUrlEncoded @POST("video/category") suspend fun getVideoListByCategory(@FieldMap map: Map<String, Any?>): BaseResponse<VideoData>
    /**
     * Two names for the category list, both bound to CallVideoCategoryList.
     */
    @FormUrlEncoded @POST("video/categories") suspend fun getCallVideoCategories(@FieldMap map: Map<String, Any?>): BaseResponse<CallVideoCategoryList>
    @FormUrlEncoded @POST("video/categories") suspend fun videoCategory(@FieldMap map: Map<String, Any?>): BaseResponse<CallVideoCategoryList>
    @FormUrlEncoded @POST("video/info") suspend fun getVideoDetail(@FieldMap map: Map<String, Any?>): BaseResponse<VideoDetailBean>
    @FormUrlEncoded @POST("video/info") suspend fun videoInfo(@FieldMap map: Map<String, Any?>): BaseResponse<VideoDetailBean>
    @FormUrlEncoded @POST("video/search") suspend fun searchVideo(@FieldMap map: Map<String, Any?>): BaseResponse<SearchVideoResult>
    /**
     * video/rank and video/favorite both declare a plain list of VideoBean as data.
     */
    @FormUrlEncoded @POST("video/rank") suspend fun videoRank(@FieldMap map: Map<String, Any?>): BaseResponse<List<VideoBean>>
    @FormUrlEncoded @POST("video/favorite") suspend fun getVideoBeans(@FieldMap map: Map<String, Any?>): BaseResponse<List<VideoBean>>

    /**
     * Actions typed BaseResponse<Any> bind data to no bean. A caller gets the envelope and
     * whatever untyped value the converter makes of data.
     */
    @FormUrlEncoded @POST("collect/update") suspend fun updateCollect(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("collect/update") suspend fun ringCollectRing(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * The favourites list has its own path, collect/rings, separate from the collect/update toggle
     * above.
     */
    @FormUrlEncoded @POST("collect/rings") suspend fun getFavoriteRings(@FieldMap map: Map<String, Any?>): BaseResponse<FavoriteRingResult>
    /**
     * Two names for bill/list, each returning a list of ServiceRingBillBean.
     */
    @FormUrlEncoded @POST("bill/list") suspend fun getServiceRingBills(@FieldMap map: Map<String, Any?>): BaseResponse<List<ServiceRingBillBean>>
    @FormUrlEncoded @POST("bill/list") suspend fun getRingBell(@FieldMap map: Map<String, Any?>): BaseResponse<List<ServiceRingBillBean>>
    /**
     * Editing, deleting a bill and deleting one item are three separate paths. What they act on is
     * only what the caller puts in the map.
     */
    @FormUrlEncoded @POST("bill/edit") suspend fun editRingSheet(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("bill/delete") suspend fun delRingSheet(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("bill/deleteItem") suspend fun delRingSheetItem(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("bill/rings") suspend fun getSongSheetRings(@FieldMap map: Map<String, Any?>): BaseResponse<SongSheetRingListBean>
    /**
     * usually/list is read by two names, and usually/set writes it.
     */
    @FormUrlEncoded @POST("usually/list") suspend fun getUsuallyList(@FieldMap map: Map<String, Any?>): BaseResponse<UsuallyListBean>
    @FormUrlEncoded @POST("usually/list") suspend fun usually(@FieldMap map: Map<String, Any?>): BaseResponse<UsuallyListBean>
    @FormUrlEncoded @POST("usually/set") suspend fun setUsually(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * Both feedback names post to the same path.
     */
    @FormUrlEncoded @POST("feedback") suspend fun sendFeedback(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("feedback") suspend fun feedBack(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("report") suspend fun submitReport(@FieldMap map: Map<String, Any?>): BaseResponse<Any>

    /**
     * The tourist methods and the three registerBy methods, which post to the user/login paths,
     * all return LoginInfoModel, so their replies have one shape. Only register uses
     * user/register.
     */
    @FormUrlEncoded @POST("user/tourist") suspend fun doRegisterTourist(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("user/tourist") suspend fun loginRegisterTourist(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("user/register") suspend fun register(@FieldMap map: Map<String, Any?>): BaseResponse<RegisterBean>
    @FormUrlEncoded @POST("user/loginPassword") suspend fun registerByPassword(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("user/loginMobile") suspend fun registerByMobile(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("user/loginWechat") suspend fun registerByWechat(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    /**
     * The same code request is bound to CenterInfoBean by sendMobileCode and left untyped by
     * sendVerifyCode.
     */
    @FormUrlEncoded @POST("user/sendCode") suspend fun sendMobileCode(@FieldMap map: Map<String, Any?>): BaseResponse<CenterInfoBean>
    @FormUrlEncoded @POST("user/sendCode") suspend fun sendVerifyCode(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/checkCode") suspend fun checkMobileVerifyCode(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * Returns RegisterBean, the bean user/register also returns.
     */
    @FormUrlEncoded @POST("user/mobileStatus") suspend fun doCenterCheckMobileStatus(@FieldMap map: Map<String, Any?>): BaseResponse<RegisterBean>
    @FormUrlEncoded @POST("user/bindMobile") suspend fun bindMobile(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/unbindMobile") suspend fun unbindMobile(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * Both names bind user/info to CenterInfoBean.
     */
    @FormUrlEncoded @POST("user/info") suspend fun getCenterInfo(@FieldMap map: Map<String, Any?>): BaseResponse<CenterInfoBean>
    @FormUrlEncoded @POST("user/info") suspend fun doCenterCenterInfo(@FieldMap map: Map<String, Any?>): BaseResponse<CenterInfoBean>
    /**
     * Both update names post to user/update. The password has its own path below.
     */
    @FormUrlEncoded @POST("user/update") suspend fun updateUserInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/update") suspend fun updateCenterInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/password") suspend fun updateCenterPassword(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/logout") suspend fun logout(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/unregister") suspend fun unregister(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/refreshToken") suspend fun refreshToken(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("user/device") suspend fun uploadDeviceInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("app/checkUpdate") suspend fun checkUpdate(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * Two names for oss/token, both bound to OssTokenBean.
     */
    @FormUrlEncoded @POST("oss/token") suspend fun getOssToken(@FieldMap map: Map<String, Any?>): BaseResponse<OssTokenBean>
    @FormUrlEncoded @POST("oss/token") suspend fun getPutObjectSts(@FieldMap map: Map<String, Any?>): BaseResponse<OssTokenBean>

    /**
     * vip/combos declares a list of VipComboModel, and vip/info declares a single MemberInfo.
     */
    @FormUrlEncoded @POST("vip/combos") suspend fun getVipCombos(@FieldMap map: Map<String, Any?>): BaseResponse<List<VipComboModel>>
    @FormUrlEncoded @POST("vip/combos") suspend fun vipList(@FieldMap map: Map<String, Any?>): BaseResponse<List<VipComboModel>>
    @FormUrlEncoded @POST("vip/info") suspend fun getMemberInfo(@FieldMap map: Map<String, Any?>): BaseResponse<MemberInfo>
    @FormUrlEncoded @POST("vip/info") suspend fun vipInfo(@FieldMap map: Map<String, Any?>): BaseResponse<MemberInfo>
    /**
     * Each payment channel has its own path and bean: VipPayWechatBean for payWechat and
     * VipPayZfbBean for payAli.
     */
    @FormUrlEncoded @POST("vip/payWechat") suspend fun buyVipWechat(@FieldMap map: Map<String, Any?>): BaseResponse<VipPayWechatBean>
    @FormUrlEncoded @POST("vip/payAli") suspend fun buyVipAli(@FieldMap map: Map<String, Any?>): BaseResponse<VipPayZfbBean>
}

package unnamed

import com.welveno.base.util.MMKVUtil
import com.welveno.ringelves.repository.bean.CenterInfoBean
import com.welveno.ringelves.repository.bean.LoginInfoModel
import com.welveno.ringelves.repository.bean.MemberInfo
import java.util.UUID

/**
 * The signed-in user, kept in MMKV: token (a tourist has one too, but is not logged in), profile,
 * member info and the user's switches.
 */
object UserSession {
    private const val TOKEN = "user_token"
    private const val LOGIN = "user_login"
    private const val USER_ID = "user_id"
    private const val NICKNAME = "user_nickname"
    private const val AVATAR = "user_avatar"
    private const val MOBILE = "user_mobile"
    private const val MEMBER = "user_member_info"
    private const val SETTING_SWITCH = "setting_switch"
    private const val CD_SOUND = "cd_sound"

    /** One id per install; NetRepository deletes it before a tourist registration, so a new one is made. */
    val deviceId: String
        get() = MMKVUtil.get("DEVICES_ID_UUID", "").ifEmpty { UUID.randomUUID().toString().also { MMKVUtil.save("DEVICES_ID_UUID", it) } }

    /**
     * A tourist gets a token but LOGIN false, so isLoggedIn stays false for it. Member info from
     * the login reply replaces any stored before.
     */
    fun saveLogin(info: LoginInfoModel, tourist: Boolean) {
        MMKVUtil.save(TOKEN, info.token)
        MMKVUtil.save(LOGIN, !tourist)
        saveProfile(info.userId, info.nickname, info.avatar, info.mobile)
        saveMemberInfo(MemberInfo(info.isVip, info.vipExpireTime))
    }

    /**
     * Touches only the profile keys; token, login flag and member info stay as they were.
     */
    fun saveCenterInfo(info: CenterInfoBean) = saveProfile(info.userId, info.nickname, info.avatar, info.mobile)

    fun saveMemberInfo(info: MemberInfo) = MMKVUtil.save(MEMBER, GsonProvider.get().toJson(info))

    private fun saveProfile(userId: String?, nickname: String?, avatar: String?, mobile: String?) {
        MMKVUtil.save(USER_ID, userId)
        MMKVUtil.save(NICKNAME, nickname)
        MMKVUtil.save(AVATAR, avatar)
        MMKVUtil.save(MOBILE, mobile)
    }

    /** Logout / log off: token, login, profile and member info are forgotten. */
    fun clear() = listOf(TOKEN, LOGIN, USER_ID, NICKNAME, AVATAR, MOBILE, MEMBER).forEach { MMKVUtil.delete(it) }

    fun getToken(): String = MMKVUtil.get(TOKEN, "")

    /**
     * Both checks are needed: the flag alone would still say logged in with no token stored.
     */
    fun isLoggedIn() = MMKVUtil.get(LOGIN, false) && getToken().isNotEmpty()
    fun isLogin() = isLoggedIn()

    fun getUserId(): String = MMKVUtil.get(USER_ID, "")
    fun getNickName(): String = MMKVUtil.get(NICKNAME, "")
    fun nickname() = getNickName()
    fun getAvatarUrl(): String = MMKVUtil.get(AVATAR, "")
    fun avatarUrl() = getAvatarUrl()
    fun avatar() = getAvatarUrl()
    /**
     * Unlike the other getters, null rather than empty when no mobile is stored.
     */
    fun getMobile(): String? = MMKVUtil.get<String?>(MOBILE, null)

    fun hasCustomName() = getNickName().isNotEmpty()
    fun fallbackName() = "用户" + getUserId()
    /** The profile name, the user id based name without one, and the login prompt for a tourist. */
    fun displayName() = if (!isLoggedIn()) "立即登录" else getNickName().ifEmpty { fallbackName() }

    fun memberInfo(): MemberInfo? =
        MMKVUtil.get<String?>(MEMBER, null)?.let { GsonProvider.get().fromJson(it, MemberInfo::class.java) }

    fun vipExpireTime(): String? = memberInfo()?.vipExpireTime

    /** Member by the server's word until the expiry time (none: permanent) has passed. */
    fun isVip(): Boolean {
        val info = memberInfo() ?: return false
        // A missing or unparseable expiry counts as never ending. Both sides become yyyyMMddHHmmss
        // numbers, so a later time is always a larger long.
        val end = stamp(info.vipExpireTime) ?: Long.MAX_VALUE
        // Only the exact string "1" counts, and the expiry second itself still counts as member.
        return info.isVip == "1" && end >= stamp(System.currentTimeMillis())!!
    }

    private fun stamp(time: Any?) = DateUtils.format(time, "yyyyMMddHHmmss").toLongOrNull()

    fun isMember() = isVip()
    fun isMemberUser() = isVip()
    /**
     * Permanent means no expiry stored at all, not one far in the future.
     */
    fun isPermanentVip() = isVip() && vipExpireTime() == null
    fun vipTypeName() = if (isPermanentVip()) "永久会员" else "VIP会员"

    /**
     * The switches are not among the keys clear removes, so they outlive logout.
     */
    fun isSettingSwitchOn() = MMKVUtil.get(SETTING_SWITCH, false)
    fun setSettingSwitchOn(on: Boolean) = MMKVUtil.save(SETTING_SWITCH, on)
    fun isCdSoundEnabled() = MMKVUtil.get(CD_SOUND, false)
    fun setCdSoundEnabled(enabled: Boolean) = MMKVUtil.save(CD_SOUND, enabled)
}

typealias UserManager = UserSession
typealias UserHelper = UserSession

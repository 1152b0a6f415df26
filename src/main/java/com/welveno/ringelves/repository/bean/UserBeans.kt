package com.welveno.ringelves.repository.bean

/** The session a registration or login hands back. */
data class LoginInfoModel(
    val token: String? = null, val userId: String? = null, val nickname: String? = null, val avatar: String? = null,
    val mobile: String? = null, val sex: String? = null, val birthday: String? = null,
    val constellation: String? = null, val isVip: String? = null, val vipExpireTime: String? = null
)

/** The user's profile and favourite counts. */
data class CenterInfoBean(
    val userId: String? = null, val nickname: String? = null, val avatar: String? = null, val mobile: String? = null,
    val sex: String? = null, val birthday: String? = null, val constellation: String? = null,
    val ringCollectCounts: String? = null, val videoCollectCounts: String? = null
)

/** isRegister is "1" when the mobile number already has an account. */
data class RegisterBean(val mobile: String? = null, val isRegister: String? = null)

/** isVip "1" while the membership runs; no vipExpireTime means permanent. */
data class MemberInfo(val isVip: String? = null, val vipExpireTime: String? = null)

/** period_type 2 is an auto-renewing combo. */
data class VipComboModel(
    val id: String? = null, val title: String? = null, val price: String? = null, val fake_price: String? = null,
    val normal_amount: String? = null, val period_type: Int = 1
)

/**
 * Every field is nullable with a null default, so a key missing from the answer leaves it null.
 * The `package` property is in backticks because package is a Kotlin keyword; it keeps exactly
 * that name.
 */
data class VipPayWechatBean(
    val orderId: String? = null, val appid: String? = null, val partnerid: String? = null, val prepayid: String? = null,
    val `package`: String? = null, val noncestr: String? = null, val timestamp: String? = null, val sign: String? = null
)

/**
 * Both fields may be null; callers must check before using orderInfo.
 */
data class VipPayZfbBean(val orderId: String? = null, val orderInfo: String? = null)

enum class VipTypeEnum { JL, CL }

/**
 * With no type given the bean is JL.
 */
data class VipTypeBean(val typeEnum: VipTypeEnum = VipTypeEnum.JL)

/** Upload credentials for the avatar store. */
data class OssTokenBean(
    val accessKeyId: String? = null, val accessKeySecret: String? = null, val securityToken: String? = null,
    val bucket: String? = null, val endpoint: String? = null
)

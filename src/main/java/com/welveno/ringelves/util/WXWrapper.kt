package com.welveno.ringelves.util

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.event.WeChatAuthEvent
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * WeChat sign-in, pay and share through the open SDK (app id: manifest meta-data WX_APP_ID). Without the WeChat
 * app the sign-in stand-in answers a login with an auth code (WeChatAuthEvent type 1), pay stays unpaid and
 * share is not sent.
 */
class WXWrapper(context: Context) {
    private val appId = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("WX_APP_ID")
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also { it.registerApp(appId) }

    fun sendAuthRequest(state: String) {
        val req = SendAuth.Req().apply { scope = "snsapi_userinfo"; this.state = state }
        if (api.isWXAppInstalled) api.sendReq(req)
        else EventBus.getDefault().post(WeChatAuthEvent(UUID.randomUUID().toString().replace("-", ""), 1))
    }

    fun requestAuth(state: String) = sendAuthRequest(state)

    fun pay(request: PayReq) {
        if (!send(request)) ToastUtil.showShort("未安装微信，支付未完成")
    }

    fun shareMusic(ringtone: RingtoneBean, context: Context) =
        share(WXMediaMessage(WXMusicObject().apply { musicUrl = ringtone.url; musicDataUrl = ringtone.url }), ringtone.musicName, ringtone.singer)

    fun share(ringtone: RingtoneBean, context: Context) = shareMusic(ringtone, context)

    fun share(video: VideoBean, context: Context) =
        share(WXMediaMessage(WXVideoObject().apply { videoUrl = video.videoUrl }), video.title.orEmpty(), "")

    private fun share(message: WXMediaMessage, title: String, description: String) {
        message.title = title
        message.description = description
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        if (!send(req)) ToastUtil.showShort("未安装微信")
    }

    private fun send(req: BaseReq) = api.isWXAppInstalled && api.sendReq(req)
}

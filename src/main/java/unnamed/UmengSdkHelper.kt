/*
 * Initializes the Umeng SDK for a phone device with the app key and channel from AppSdkConfig,
 * then turns on automatic page collection.
 */
package unnamed

import android.app.Application
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengSdkHelper {
    fun init(app: Application) {
        TraceLogger.log("xcy-thirdSdk-umeng")
        UMConfigure.init(
            app,
            AppSdkConfig.getInfo().getUmengAppKey(),
            AppSdkConfig.getInfo().getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "",
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}

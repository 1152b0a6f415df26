// Stand-in for the maker's base library (com.welveno.base, not served): what the application tells the library.
package com.welveno.base.config;

import java.util.HashMap;

public interface Config {
    String getAppId();

    String getProjectId();

    String getAppClient();

    String getAppName();

    String getChannel();

    String getVersion();

    boolean isDebug();

    boolean isADFree();

    boolean showWechat();

    boolean adIsInitialized();

    void setIsInitialized();

    boolean isShowBlackAd();

    boolean isShowAllBlackVideo();

    String pangolinId();

    String splashADMap();

    String feedADMap();

    String interactionADMap();

    String rewardADMap();

    String fullVideoADMap();

    /** Adds the parameters every request carries. */
    HashMap<String, Object> requestCommonParams(HashMap<String, Object> params);

    /** The form fields actually sent to url. */
    HashMap<String, Object> beforeRequest(HashMap<String, Object> params, String url);

    /** The response body the converters read. */
    String beforeResponse(String result);
}

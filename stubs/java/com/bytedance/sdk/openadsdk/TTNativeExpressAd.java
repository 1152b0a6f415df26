// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded express ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}

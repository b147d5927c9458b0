// Stand-in for the StartApp ad SDK (not served): keeps the ids it is given.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static String developerId;
    private static String appId;

    /**
     * Context and returnAds are ignored; the real SDK starts its services here and uses returnAds
     * to turn return ads on or off.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        StartAppSDK.developerId = developerId;
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}

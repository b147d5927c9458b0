// Stand-in for the StartApp ad SDK (not served). There is no ad network here, so there is no
// splash or interstitial ad to show: these calls change nothing the app can see.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    /**
     * The real call may show an exit ad before the app closes; this one returns at once.
     */
    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

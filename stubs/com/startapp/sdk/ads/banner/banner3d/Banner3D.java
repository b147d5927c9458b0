// Stand-in for the StartApp ad SDK (not served). There is no ad network here: once attached,
// the banner is received when StartAppSDK.init was given an app id, and fails when it was not.
package com.startapp.sdk.ads.banner.banner3d;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner3D extends FrameLayout {
    private BannerListener listener;

    public Banner3D(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                String appId = StartAppSDK.getAppId();
                if (appId == null || appId.trim().isEmpty()) {
                    listener.onFailedToReceiveAd(Banner3D.this);
                    return;
                }
                // A plain strip of banner height shows where the ad sits.
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (320 * density));
                setMinimumHeight((int) (50 * density));
                setBackgroundColor(Color.LTGRAY);
                listener.onReceiveAd(Banner3D.this);
            }
        });
    }
}

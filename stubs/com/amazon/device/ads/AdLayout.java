// Stand-in for the Amazon ad SDK (not served). There is no ad network here: a request is
// answered on the main looper, loaded when an app key is set, failed when none is.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    private int timeout;
    private DefaultAdListener listener = new DefaultAdListener();
    private boolean destroyed;

    public AdLayout(Context context) {
        super(context);
    }

    /**
     * The timeout is stored but never read, unlike the real SDK, where it bounds how long a load
     * waits.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    /**
     * The targeting options are ignored here, while the real SDK applies them to its ad request.
     */
    public boolean loadAd(AdTargetingOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (AdRegistration.appKey == null || AdRegistration.appKey.trim().isEmpty()) {
                    listener.onAdFailedToLoad(AdLayout.this, new AdError("No app key is set"));
                    return;
                }
                // A plain strip of banner height shows where the ad sits.
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
                setBackgroundColor(Color.LTGRAY);
                listener.onAdLoaded(AdLayout.this, new AdProperties());
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}

// Stand-in for the StartApp ad SDK (not served): an error event. The real one sends the
// throwable to the ad network; this one logs it.
package com.startapp.sdk.adsbase.infoevents;

import android.content.Context;
import android.util.Log;

public class e {
    private final Throwable throwable;

    public e(Throwable throwable) {
        this.throwable = throwable;
    }

    public void a(Context context) {
        Log.e("StartApp", "Error event", throwable);
    }
}

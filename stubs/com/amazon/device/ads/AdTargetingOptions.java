// Stand-in for the Amazon ad SDK (not served): targeting options for an ad request.
package com.amazon.device.ads;

public class AdTargetingOptions {
    boolean geoLocation;

    /**
     * Stored but never read; the real option allows location-based targeting.
     */
    public AdTargetingOptions enableGeoLocation(boolean enable) {
        geoLocation = enable;
        return this;
    }
}

// Stand-in for the Amazon ad SDK (not served): why an ad failed to load.
package com.amazon.device.ads;

/**
 * Keeps only a message; the real AdError also reports an error code through getCode.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the Amazon ad SDK (not served): keeps the app key and the two flags.
package com.amazon.device.ads;

public class AdRegistration {
    static String appKey;
    static boolean logging;
    static boolean testing;

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * Flags are only stored and nothing reads them; the real calls turn on SDK logging and test
     * ads.
     */
    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }
}

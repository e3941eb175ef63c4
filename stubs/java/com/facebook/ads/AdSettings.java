// Stand-in for Facebook Audience Network's AdSettings: the ad service can't run here.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash; the real call registers a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}

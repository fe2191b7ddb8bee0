// Stand-in for the Facebook Audience Network SDK (not served): ad settings. Does nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}

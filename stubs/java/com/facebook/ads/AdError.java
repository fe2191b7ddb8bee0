// Stand-in for the Facebook Audience Network SDK (not served): why an ad failed to load.
package com.facebook.ads;

public class AdError {
    public String message;

    public String getErrorMessage() {
        return message;
    }
}

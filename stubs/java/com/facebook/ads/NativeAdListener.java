// Stand-in for the Facebook Audience Network SDK (not served): callbacks of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}

// Stand-in for Google Mobile Ads (not served): the native ad options as handed to the loader
// builder.
package com.google.android.gms.internal.ads;

import unnamed.NativeAdSettings;

public class zzadx {
    public zzadx(NativeAdSettings settings) {
    }
}

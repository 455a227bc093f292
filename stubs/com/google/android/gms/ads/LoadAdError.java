// Stand-in for Google Mobile Ads' load error (see MobileAds).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

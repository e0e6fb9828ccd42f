// Stand-in for Google Mobile Ads' MobileAds: initialize() only remembers the app id.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}

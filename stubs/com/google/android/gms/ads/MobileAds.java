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

    /** The app id given to the last initialize() call, or null. */
    public static String getAppId() {
        return appId;
    }
}

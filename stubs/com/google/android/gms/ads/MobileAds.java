/* Stand-in for the ad service's start-up call: ads are not rebuilt, so there is nothing to start. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, Object initCallback) {
    }
}

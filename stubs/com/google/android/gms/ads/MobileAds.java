/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds: an ad service is not rebuilt here, so
 * initialize does nothing and loading is left to the AdView stand-in.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}

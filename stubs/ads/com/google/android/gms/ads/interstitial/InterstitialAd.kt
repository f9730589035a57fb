// Stand-in for Google Mobile Ads' interstitial (not served here in a form that builds). A load
// delivers an ad for a non-empty unit id and an error for an empty one; show() opens nothing.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class InterstitialAd private constructor(val adUnitId: String) {
    /**
     * Does nothing here; Google's shows a full-screen ad.
     */
    fun show(activity: Activity) {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError(1, "Empty ad unit id"))
            else callback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}

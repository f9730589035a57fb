// Stand-in for Yandex Mobile Ads' interstitial (not served here). A load delivers an ad for a
// non-empty unit id and an error for an empty one; show() opens nothing.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class InterstitialAd internal constructor(val adUnitId: String) {
    /**
     * Does nothing here; Yandex's shows a full-screen ad.
     */
    fun show(activity: Activity) {}
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(adLoadListener: InterstitialAdLoadListener?) { listener = adLoadListener }

    fun loadAd(configuration: AdRequestConfiguration) {
        if (configuration.adUnitId.isEmpty()) listener?.onAdFailedToLoad(AdRequestError(1, "Empty ad unit id"))
        else listener?.onAdLoaded(InterstitialAd(configuration.adUnitId))
    }
}

// Stand-in for Google Mobile Ads, which the registry does not serve here in a form that builds.
// Only the members the app calls; there is no ad network: a banner keeps the request it was asked
// to load.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** The last request passed to loadAd, null until one is. */
    var request: AdRequest? = null
        private set

    fun loadAd(adRequest: AdRequest) {
        // Only stores it; the real AdView requests an ad.
        request = adRequest
    }
}

object MobileAds {
    fun interface OnInitializationCompleteListener { fun onInitializationComplete() }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete()
}

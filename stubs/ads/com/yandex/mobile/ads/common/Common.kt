// Stand-in for Yandex Mobile Ads (not served here). Only the members the app calls.
package com.yandex.mobile.ads.common

import android.content.Context

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String)

object MobileAds {
    fun interface InitializationListener { fun onInitializationCompleted() }

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}

// Stand-in for Yandex Mobile Ads' banner (not served here): a View that keeps its unit id, its size
// and the request it was asked to load; there is no ad network.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.mobile.ads.common.AdRequest

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)
    }
}

class BannerAdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var unitId: String? = null
    private var size: BannerAdSize? = null
    private var request: AdRequest? = null

    fun setAdUnitId(adUnitId: String) { unitId = adUnitId }
    fun getAdUnitId() = unitId
    fun setAdSize(adSize: BannerAdSize) { size = adSize }
    fun getAdSize() = size
    /**
     * Only stores it; the real banner requests an ad.
     */
    fun loadAd(adRequest: AdRequest) { request = adRequest }
    fun getRequest() = request
}

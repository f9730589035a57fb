/*
 * Shows one puzzle picture, chosen by the integer "pzID" extra, scaled to a square almost as wide
 * as the screen, with a banner ad. onCreate asks the consent SDK for an update, and
 * initializeMobileAdsSdk loads the AdMob banner when the shared adsRegion is 1. It can be called
 * from the consent callback or from the check that follows it, and it loads the banner only on the
 * first call. When adsRegion is 2, onCreate loads the other banner itself, using the unit id and
 * width that MainActivity keeps in top-level vars. The back button leaves the screen.
 */
package com.lorrivan.fish

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import java.util.concurrent.atomic.AtomicBoolean

class HelpActivity: AppCompatActivity() {

    private var yAdView: BannerAdView? = null
    private var yAdRequest: AdRequest? = null
    private lateinit var consentInformation: ConsentInformation
    lateinit var mAdView: AdView
    /**
     * Flips to true on the first call of initializeMobileAdsSdk, so the consent callback and the
     * direct check in onCreate cannot both load the banner.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        /* Регистрируем обработчик согласия для AdMob */

        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this@HelpActivity)
        // The update runs asynchronously. Its success callback shows the consent form when one is
        // required and then starts ads if they are allowed. The error callback does nothing, so
        // ads then rely on consent given earlier.
        consentInformation.requestConsentInfoUpdate(
            this@HelpActivity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@HelpActivity
                ) { loadAndShowError: FormError? ->
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError: FormError? -> })
        // Consent stored in an earlier session lets the banner load at once, without waiting for
        // the update above.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        if (adsRegion == 2) {
            yAdView = findViewById(R.id.banner_view)
            yAdView!!.visibility = View.VISIBLE
            yAdView!!.setAdUnitId(YA_banner_50)
            // displWidth is the screen width in dp computed by MainActivity, and 50 is the largest
            // height the inline banner may take. If MainActivity never set it, the default of 300
            // applies.
            yAdView!!.setAdSize(BannerAdSize.inlineSize(this, displWidth, 50))
            yAdRequest = AdRequest.Builder().build()
            yAdView!!.loadAd(yAdRequest!!)
        }
        // Falls back to 0 when the extra is absent, and the asset path then uses folder 0.
        val helpID = intent.getIntExtra("pzID", 0)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Square target side in pixels, handed to Glide as the override size. For example, 1080 px
        // wide gives 1060.
        val side = displayMetrics.widthPixels-20

        val helpImg: ImageView = findViewById(R.id.imageHelp)

        //pics
        val assetPath = "file:///android_asset/img/$helpID/img.jpg"
        Glide.with(this)
            .load(assetPath)
            .override(side, side)
            .into(helpImg)

        //Кнопка GoBack
        val goBackBtn= findViewById<ImageButton>(R.id.goBk)
        goBackBtn.setOnClickListener {
            super.onBackPressed()
        }
    }

    /**
     * Инициализируем мобильную рекламу только если получили согласие.
     *
     */
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and goes on.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        if (adsRegion == 1) {
            // Инициализируем Google Mobile Ads.
            mAdView = findViewById(R.id.adView)
            mAdView.visibility = View.VISIBLE
            val adRequest: com.google.android.gms.ads.AdRequest =
                com.google.android.gms.ads.AdRequest.Builder().build()

            mAdView.loadAd(adRequest)
        }

    }
}

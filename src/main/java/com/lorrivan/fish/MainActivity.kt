/*
 * Main menu of a puzzle app: a grid of up to 76 tiles, each showing an asset picture and a score
 * badge read from a pipe-separated string in preferences. Tapping a tile opens PuzzleActivity with
 * the tile number. onCreate sets the top-level ad state (adsRegion, displWidth), which other
 * screens read, and starts consent and ad SDK setup. It then starts PromoPageTask, which downloads
 * a promo page on a background thread and, on the main thread, shows it in a WebView. That reply
 * can also open StopActivity, set SHOW_VIDEO, fill the banner unit ids and change adsRegion.
 * onResume redraws the tiles so changed scores appear on return.
 */
package com.lorrivan.fish

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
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
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * Holds the value set by the last code that wrote it. onCreate parses it from R.string.ads_region,
 * and onPostExecute may later force it to 1. HelpActivity reads it as well.
 */
var adsRegion = 1 //google - 1, Yandex - 2

//AdMob
var adMobStat = false
/**
 * Reset to 0 at each onCreate; nothing else in this class changes it.
 */
var adsCounter = 0

/**
 * Screen width in dp, written in onCreate. It is the banner width here and in HelpActivity.
 */
var displWidth = 300
/**
 * Parsed from field 1 of the promo reply. Values 0 and 2 switch adsRegion to 1, and 2 together
 * with region 2 also loads the big banner.
 */
var YA_tp = 0

//Yandex
var YA_banner_50 = ""
/**
 * This and the two ids around it keep their initial value until onPostExecute fills them from
 * reply fields 2 to 4.
 */
var YA_banner_big = ""
var YA_banner_interstitial = ""

/**
 * Set to 1 when the promo reply contains "APP_VIDEO"; this class never sets it back to 0.
 */
var SHOW_VIDEO = 0

class MainActivity : AppCompatActivity() {
    lateinit var pref: SharedPreferences
    /**
     * The preferences file keeps, under the SCORE key, one string such as "3|0|1|…" holding one
     * score field per puzzle, in tile order.
     */
    val APP_PREFERENCES = "mysettings"
    val APP_PREFERENCES_SCORE = "SCORE"

    /**
     * Number of tiles createPage fills, parsed from R.string.pzCount.
     */
    var pzStop = 0

    private lateinit var yAdView: BannerAdView
    private lateinit var yAdRequest: com.yandex.mobile.ads.common.AdRequest

    private lateinit var yAdView2: BannerAdView
    private lateinit var ya2AdRequest: com.yandex.mobile.ads.common.AdRequest
    lateinit var mAdView : AdView
    private lateinit var consentInformation: ConsentInformation
    /**
     * Makes initializeMobileAdsSdk run its body once per activity instance, although it can be
     * called twice.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Must be assigned before anything else, because both initializeMobileAdsSdk and
        // onPostExecute use this view.
        mAdView = findViewById(R.id.adView)

        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Runs asynchronously. On success it shows the consent form when one is required, then
        // starts ads if they are allowed. The failure callback is empty, so ads then depend on
        // consent stored earlier.
        consentInformation.requestConsentInfoUpdate(this, params, {

            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {e: FormError? ->
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
        }, { requestConsentError: FormError? ->
            // Consent gathering failed.
        })

        // Consent given in an earlier session starts the SDK now, without waiting for the update
        // above.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)
        val density = resources.displayMetrics.density
        // Pixels divided by density and rounded. For example, 1080 px at density 2.75 is 392.7,
        // which gives 393 dp.
        displWidth = (outMetrics.widthPixels / density).roundToInt()

        adsCounter = 0
        val adsReg = getString(R.string.ads_region)
        // The resource must hold a plain integer, or parseInt throws.
        adsRegion = Integer.parseInt(adsReg)
        if(adsRegion==2){
            // Starts the Yandex ads SDK only for region 2; its completion callback is empty.
            com.yandex.mobile.ads.common.MobileAds.initialize(this){

            }
        }

        val pzCountStr = getString(R.string.pzCount)
        pzStop = Integer.parseInt(pzCountStr)
        // pref has to be set before createPage, which reads the scores from it.
        pref = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

        createPage()

        // The views lsn1 to lsn76 must exist in the layout; each click passes its own number to
        // goNextActivity.
        val lsn1: ImageView = findViewById(R.id.lsn1)
        val lsn2: ImageView = findViewById(R.id.lsn2)
        val lsn3: ImageView = findViewById(R.id.lsn3)
        val lsn4: ImageView = findViewById(R.id.lsn4)
        val lsn5: ImageView = findViewById(R.id.lsn5)
        val lsn6: ImageView = findViewById(R.id.lsn6)
        val lsn7: ImageView = findViewById(R.id.lsn7)
        val lsn8: ImageView = findViewById(R.id.lsn8)
        val lsn9: ImageView = findViewById(R.id.lsn9)
        val lsn10: ImageView = findViewById(R.id.lsn10)

        val lsn11: ImageView = findViewById(R.id.lsn11)
        val lsn12: ImageView = findViewById(R.id.lsn12)
        val lsn13: ImageView = findViewById(R.id.lsn13)
        val lsn14: ImageView = findViewById(R.id.lsn14)
        val lsn15: ImageView = findViewById(R.id.lsn15)
        val lsn16: ImageView = findViewById(R.id.lsn16)
        val lsn17: ImageView = findViewById(R.id.lsn17)
        val lsn18: ImageView = findViewById(R.id.lsn18)
        val lsn19: ImageView = findViewById(R.id.lsn19)
        val lsn20: ImageView = findViewById(R.id.lsn20)

        val lsn21: ImageView = findViewById(R.id.lsn21)
        val lsn22: ImageView = findViewById(R.id.lsn22)
        val lsn23: ImageView = findViewById(R.id.lsn23)
        val lsn24: ImageView = findViewById(R.id.lsn24)
        val lsn25: ImageView = findViewById(R.id.lsn25)
        val lsn26: ImageView = findViewById(R.id.lsn26)
        val lsn27: ImageView = findViewById(R.id.lsn27)
        val lsn28: ImageView = findViewById(R.id.lsn28)
        val lsn29: ImageView = findViewById(R.id.lsn29)
        val lsn30: ImageView = findViewById(R.id.lsn30)

        val lsn31: ImageView = findViewById(R.id.lsn31)
        val lsn32: ImageView = findViewById(R.id.lsn32)
        val lsn33: ImageView = findViewById(R.id.lsn33)
        val lsn34: ImageView = findViewById(R.id.lsn34)
        val lsn35: ImageView = findViewById(R.id.lsn35)
        val lsn36: ImageView = findViewById(R.id.lsn36)
        val lsn37: ImageView = findViewById(R.id.lsn37)
        val lsn38: ImageView = findViewById(R.id.lsn38)
        val lsn39: ImageView = findViewById(R.id.lsn39)
        val lsn40: ImageView = findViewById(R.id.lsn40)

        val lsn41: ImageView = findViewById(R.id.lsn41)
        val lsn42: ImageView = findViewById(R.id.lsn42)
        val lsn43: ImageView = findViewById(R.id.lsn43)
        val lsn44: ImageView = findViewById(R.id.lsn44)
        val lsn45: ImageView = findViewById(R.id.lsn45)
        val lsn46: ImageView = findViewById(R.id.lsn46)
        val lsn47: ImageView = findViewById(R.id.lsn47)
        val lsn48: ImageView = findViewById(R.id.lsn48)
        val lsn49: ImageView = findViewById(R.id.lsn49)
        val lsn50: ImageView = findViewById(R.id.lsn50)

        val lsn51: ImageView = findViewById(R.id.lsn51)
        val lsn52: ImageView = findViewById(R.id.lsn52)
        val lsn53: ImageView = findViewById(R.id.lsn53)
        val lsn54: ImageView = findViewById(R.id.lsn54)
        val lsn55: ImageView = findViewById(R.id.lsn55)
        val lsn56: ImageView = findViewById(R.id.lsn56)
        val lsn57: ImageView = findViewById(R.id.lsn57)
        val lsn58: ImageView = findViewById(R.id.lsn58)
        val lsn59: ImageView = findViewById(R.id.lsn59)
        val lsn60: ImageView = findViewById(R.id.lsn60)

        val lsn61: ImageView = findViewById(R.id.lsn61)
        val lsn62: ImageView = findViewById(R.id.lsn62)
        val lsn63: ImageView = findViewById(R.id.lsn63)
        val lsn64: ImageView = findViewById(R.id.lsn64)
        val lsn65: ImageView = findViewById(R.id.lsn65)
        val lsn66: ImageView = findViewById(R.id.lsn66)
        val lsn67: ImageView = findViewById(R.id.lsn67)
        val lsn68: ImageView = findViewById(R.id.lsn68)
        val lsn69: ImageView = findViewById(R.id.lsn69)
        val lsn70: ImageView = findViewById(R.id.lsn70)

        val lsn71: ImageView = findViewById(R.id.lsn71)
        val lsn72: ImageView = findViewById(R.id.lsn72)
        val lsn73: ImageView = findViewById(R.id.lsn73)
        val lsn74: ImageView = findViewById(R.id.lsn74)
        val lsn75: ImageView = findViewById(R.id.lsn75)
        val lsn76: ImageView = findViewById(R.id.lsn76)

        lsn1.setOnClickListener{goNextActivity(1)}
        lsn2.setOnClickListener{goNextActivity(2)}
        lsn3.setOnClickListener{goNextActivity(3)}
        lsn4.setOnClickListener{goNextActivity(4)}
        lsn5.setOnClickListener{goNextActivity(5)}
        lsn6.setOnClickListener{goNextActivity(6)}
        lsn7.setOnClickListener{goNextActivity(7)}
        lsn8.setOnClickListener{goNextActivity(8)}
        lsn9.setOnClickListener{goNextActivity(9)}
        lsn10.setOnClickListener{goNextActivity(10)}

        lsn11.setOnClickListener{goNextActivity(11)}
        lsn12.setOnClickListener{goNextActivity(12)}
        lsn13.setOnClickListener{goNextActivity(13)}
        lsn14.setOnClickListener{goNextActivity(14)}
        lsn15.setOnClickListener{goNextActivity(15)}
        lsn16.setOnClickListener{goNextActivity(16)}
        lsn17.setOnClickListener{goNextActivity(17)}
        lsn18.setOnClickListener{goNextActivity(18)}
        lsn19.setOnClickListener{goNextActivity(19)}
        lsn20.setOnClickListener{goNextActivity(20)}

        lsn21.setOnClickListener{goNextActivity(21)}
        lsn22.setOnClickListener{goNextActivity(22)}
        lsn23.setOnClickListener{goNextActivity(23)}
        lsn24.setOnClickListener{goNextActivity(24)}
        lsn25.setOnClickListener{goNextActivity(25)}
        lsn26.setOnClickListener{goNextActivity(26)}
        lsn27.setOnClickListener{goNextActivity(27)}
        lsn28.setOnClickListener{goNextActivity(28)}
        lsn29.setOnClickListener{goNextActivity(29)}
        lsn30.setOnClickListener{goNextActivity(30)}

        lsn31.setOnClickListener{goNextActivity(31)}
        lsn32.setOnClickListener{goNextActivity(32)}
        lsn33.setOnClickListener{goNextActivity(33)}
        lsn34.setOnClickListener{goNextActivity(34)}
        lsn35.setOnClickListener{goNextActivity(35)}
        lsn36.setOnClickListener{goNextActivity(36)}
        lsn37.setOnClickListener{goNextActivity(37)}
        lsn38.setOnClickListener{goNextActivity(38)}
        lsn39.setOnClickListener{goNextActivity(39)}
        lsn40.setOnClickListener{goNextActivity(40)}

        lsn41.setOnClickListener{goNextActivity(41)}
        lsn42.setOnClickListener{goNextActivity(42)}
        lsn43.setOnClickListener{goNextActivity(43)}
        lsn44.setOnClickListener{goNextActivity(44)}
        lsn45.setOnClickListener{goNextActivity(45)}
        lsn46.setOnClickListener{goNextActivity(46)}
        lsn47.setOnClickListener{goNextActivity(47)}
        lsn48.setOnClickListener{goNextActivity(48)}
        lsn49.setOnClickListener{goNextActivity(49)}
        lsn50.setOnClickListener{goNextActivity(50)}

        lsn51.setOnClickListener{goNextActivity(51)}
        lsn52.setOnClickListener{goNextActivity(52)}
        lsn53.setOnClickListener{goNextActivity(53)}
        lsn54.setOnClickListener{goNextActivity(54)}
        lsn55.setOnClickListener{goNextActivity(55)}
        lsn56.setOnClickListener{goNextActivity(56)}
        lsn57.setOnClickListener{goNextActivity(57)}
        lsn58.setOnClickListener{goNextActivity(58)}
        lsn59.setOnClickListener{goNextActivity(59)}
        lsn60.setOnClickListener{goNextActivity(60)}

        lsn61.setOnClickListener{goNextActivity(61)}
        lsn62.setOnClickListener{goNextActivity(62)}
        lsn63.setOnClickListener{goNextActivity(63)}
        lsn64.setOnClickListener{goNextActivity(64)}
        lsn65.setOnClickListener{goNextActivity(65)}
        lsn66.setOnClickListener{goNextActivity(66)}
        lsn67.setOnClickListener{goNextActivity(67)}
        lsn68.setOnClickListener{goNextActivity(68)}
        lsn69.setOnClickListener{goNextActivity(69)}
        lsn70.setOnClickListener{goNextActivity(70)}

        lsn71.setOnClickListener{goNextActivity(71)}
        lsn72.setOnClickListener{goNextActivity(72)}
        lsn73.setOnClickListener{goNextActivity(73)}
        lsn74.setOnClickListener{goNextActivity(74)}
        lsn75.setOnClickListener{goNextActivity(75)}
        lsn76.setOnClickListener{goNextActivity(76)}

        val btAppsBottom: ImageButton = findViewById(R.id.btAppsBottom)

        val btBtmStar: ImageButton = findViewById(R.id.btBtmStar)

        val btStar: ImageButton = findViewById(R.id.btStar)
        val btApps: ImageButton = findViewById(R.id.btApps)
        val btExit: ImageButton = findViewById(R.id.btExit)
        val btShare: ImageButton = findViewById(R.id.btShare)
        // This button and btAppsBottom below do the same thing: they open AppsActivity.
        btApps.setOnClickListener{
            startActivity(Intent(this, AppsActivity::class.java))
        }

        btAppsBottom.setOnClickListener{
            startActivity(Intent(this, AppsActivity::class.java))
        }

        // Opens this app's store page with an ACTION_VIEW intent built from packageName; btBtmStar
        // does the same.
        btStar.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )

        }
        btBtmStar.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )

        }
        btExit.setOnClickListener {
            // Closes this activity and every activity below it in the same task.
            finishAffinity()
        }
        // The shared text is the app_h1 heading, a newline, and then the store link. The chooser
        // gets a null title.
        btShare.setOnClickListener {
            val s = getString(R.string.app_h1) + "\n" +
                    "https://play.google.com/store/apps/details?id=" + packageName
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, s)
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, null))
        }

        // Get a reference to the WebView object.
        val myWebView: WebView = findViewById(R.id.webView)
        // No scroll bars, no zoom and a transparent background, so the promo HTML blends into the
        // layout behind it.
        myWebView.isVerticalScrollBarEnabled = false
        myWebView.isHorizontalScrollBarEnabled = false
        myWebView.settings.setSupportZoom(false)
        myWebView.setBackgroundColor(Color.TRANSPARENT);

        // Give the WebView its own WebViewClient.
        myWebView.webViewClient = object : WebViewClient() {}
        // Create a task to load the promo page and the ad settings.
        var pageUrl =
            "https://promo-host.example/apps/promo_apps_puzzles.php?app=$packageName&rg=$adsRegion&language=${Locale.getDefault().language}"
        // The query carries the package name, the current adsRegion and the device language code.
        // The reply drives the WebView and the ad setup in onPostExecute.
        val myTask = PromoPageTask(myWebView, pageUrl)
        // Start the task.
        myTask.execute()

    }

    /**
     * Starts Google Mobile Ads whatever the region, but loads and shows the AdMob banner only when
     * adsRegion is 1.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        com.google.android.gms.ads.MobileAds.initialize(this) {}


        if(adsRegion==1){
            mAdView.visibility=View.VISIBLE
            val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }
    }

    /**
     * Draws the tiles. It loads or creates the score string, splits it on "|", and for each i from
     * 1 to pzStop loads asset img/i/img.jpg into lsn{i}, shows constr{i} and sets scr{i} to the
     * drawable "desing_score" plus score field i-1. All ids are looked up by name, so the layout
     * needs every lsn, constr and scr id up to pzStop, and the split must give at least pzStop
     * fields.
     */
    fun createPage(){
        lateinit var constrN: View
        lateinit var imgN: ImageView
        lateinit var scrN: ImageView

        var zv = "0"
        // "0" plus 98 copies of "|0" gives 99 fields, all zero.
        for(i in 2..99){
            zv+="|0"
        }
        // A saved string wins. Otherwise the all-zero default is written once, so later reads find
        // the key.
        if (pref.contains(APP_PREFERENCES_SCORE)) {
            zv = pref.getString(APP_PREFERENCES_SCORE, zv).toString()
        }else{
            val editor = pref.edit()
            editor.putString(APP_PREFERENCES_SCORE, zv)
            editor.apply()
        }
        val zvA = zv.split("|").toTypedArray()
        // With pzStop at 0 or below, nothing is drawn.
        if(1 <= pzStop){
            for(i in 1..pzStop){
                var imgName = "lsn$i"
                var resID = resources.getIdentifier(imgName, "id", packageName)
                imgN = findViewById(resID)
                var file = "file:///android_asset/img/" + i + "/img.jpg"
                Glide.with(this)
                    .load(file)
                    .into(imgN)

                var constrName = "constr$i"
                resID = resources.getIdentifier(constrName, "id", packageName)
                constrN = findViewById(resID)
                constrN.visibility = View.VISIBLE

                imgName = "scr$i"
                resID = resources.getIdentifier(imgName, "id", packageName)
                scrN = findViewById(resID)
                // Tile i uses field i-1 because the split array starts at 0. For example, "3|0|1"
                // gives tile 1 the drawable desing_score3.
                val mDrawableName = "desing_score" + zvA[i-1]
                val drawableId: Int = resources.getIdentifier(mDrawableName, "drawable", packageName)
                scrN.setImageResource(drawableId)
            }
        }
    }
    /**
     * The tile number goes in the "pzID" extra, the same key HelpActivity reads.
     */
    fun goNextActivity(ls: Int){

        val intent = Intent(this, PuzzleActivity::class.java)
        intent.putExtra("pzID",ls)
        startActivity(intent)
    }
    /**
     * onResume also runs right after onCreate. Calling createPage here brings back scores changed
     * on other screens.
     */
    override fun onResume() {
        super.onResume()
        this.createPage()
    }

    /**
     * Downloads pageUrl with AsyncTask. doInBackground returns the page text, or "0" when nothing
     * is read, and onPostExecute acts on it on the main thread.
     */
    inner class PromoPageTask(
        val myWebView: WebView,
        val pageUrl: String,
    ) : AsyncTask<Unit, Unit, String>() {
        // Downloads the page text; "0" when nothing could be read.

        override fun doInBackground(vararg p0: Unit): String {
            // An IOException while connecting, or any status other than 200, ends in the "0"
            // result.
            try {
                val url = URL(pageUrl)
                val urlConnection = url.openConnection() as HttpURLConnection
                if (urlConnection.responseCode == 200) { // 200 means responses OK
                    try {
                        val stream = BufferedInputStream(
                            urlConnection
                                .inputStream
                        )
                        return readStream(inputStream = stream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        urlConnection.disconnect()
                    }
                }
            } catch (e: IOException) {

            }
            return "0"
        }

        fun readStream(inputStream: BufferedInputStream): String {
            // forEachLine drops line breaks and closes the reader at the end, so "a\nb" becomes
            // "ab". Markers that the later split looks for must therefore not depend on newlines.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()

            bufferedReader.forEachLine {            // from Kotlin extensions.
                stringBuilder.append(it)
            }

            return stringBuilder.toString()
        }

        // When doInBackground finishes, it leaves data in result
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Marker checks use plain substring search. "APP_STOP" opens StopActivity, but the
            // rest of this method still runs.
            val res = result.toString()

            if(res.contains("APP_STOP")){
                startActivity(Intent(this@MainActivity, StopActivity::class.java))
            }
            if(res.contains("APP_VIDEO"))SHOW_VIDEO=1

            // "0" is the failure marker, so it is never shown. Any other text is loaded as HTML
            // with no base URL.
            if(res!="0"){
                this.myWebView.loadDataWithBaseURL(null, res, "text/html", "UTF-8", null)
            }
            // Fields between "{ya}" markers are used only when there are more than 5 parts. For
            // example, "html{ya}2{ya}A{ya}B{ya}C{ya}" splits into html, 2, A, B, C and a trailing
            // empty part, which makes 6. Field 1 must parse as Int.
            val pi = res.split("{ya}").toTypedArray()

            if(pi.size > 5){
                YA_tp = pi[1].toInt()
                YA_banner_50 = pi[2].trim()
                YA_banner_big = pi[3].trim()
                YA_banner_interstitial = pi[4].trim()
                if((YA_tp == 2) && (adsRegion == 2)){
                    yAdView2 = findViewById(R.id.banner_big)
                    yAdView2.visibility = View.VISIBLE
                    yAdView2.setAdUnitId(YA_banner_big)
                    yAdView2.setAdSize(
                        BannerAdSize.inlineSize(
                            this@MainActivity, displWidth, 300
                        )
                    )
                    ya2AdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                    yAdView2.loadAd(ya2AdRequest)
                }
                if((YA_tp == 0) || (YA_tp == 2)){
                    adsRegion = 1
                }
                // Reached only when YA_tp is neither 0 nor 2 and the region is still 2. The AdMob
                // view is hidden, and both Yandex banners load at heights 100 and 300.
                if(adsRegion == 2){
                    mAdView.visibility = View.GONE
                    yAdView = findViewById(R.id.banner_view)
                    yAdView.visibility = View.VISIBLE
                    yAdView.setAdUnitId(YA_banner_50)
                    yAdView.setAdSize(
                        BannerAdSize.inlineSize(
                            this@MainActivity, displWidth, 100
                        )
                    )
                    yAdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                    yAdView.loadAd(yAdRequest)

                    yAdView2 = findViewById(R.id.banner_big)
                    yAdView2.visibility = View.VISIBLE
                    yAdView2.setAdUnitId(YA_banner_big)
                    yAdView2.setAdSize(
                        BannerAdSize.inlineSize(
                            this@MainActivity, displWidth, 300
                        )
                    )
                    ya2AdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
                    yAdView2.loadAd(ya2AdRequest)
                }
            }else{
                // A reply with too few fields, including the "0" failure result, falls back to
                // region 1. Because adsRegion is shared, HelpActivity sees this value too.
                adsRegion = 1
            }
        }
    }

}


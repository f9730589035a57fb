/*
 * Runs one 5x5 sliding-picture puzzle, chosen by the pzID extra, together with its timer, star
 * rating and ads. onCreate shuffles the 25 tile numbers into items5, draws each tile image into
 * the slot views pimg1 to pimg25, starts a one-second timer and wires every button. pazlAction
 * then swaps the clicked tile with the blank (tile 0) and checks for the solved order. On solving,
 * stopPazl freezes both the timer and the board, and the star count from timerCounter is shown and
 * saved by writeStars. Ads come from Google when adsRegion is 1 or Yandex when it is 2, and
 * myInterstitial shows at most one interstitial while adsCounter is 0.
 */
package com.lorrivan.fish

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PuzzleActivity : AppCompatActivity() {
    /**
     * Only assigned by initializeMobileAdsSdk when adsRegion is 1. Because it is lateinit, reading
     * it in any other case throws.
     */
    lateinit var mAdView : com.google.android.gms.ads.AdView
    private lateinit var consentInformation: ConsentInformation

    /**
     * Filled by the Google load callback and null until the ad arrives. myInterstitial does not
     * show anything while it is null.
     */
    private var mInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    private var yAdView : BannerAdView? = null

    private var yAdRequest : com.yandex.mobile.ads.common.AdRequest? =null

    /**
     * Pixel size every tile image is scaled to. It is set in onCreate before any image is loaded
     * and reused by pazlAction.
     */
    private var pzWidth = 0
    /**
     * Board state: index k holds the tile number drawn in slot view pimg(k+1), with 0 as the
     * blank. It is shuffled once in onCreate.
     */
    private var items5 = (0..24).toMutableList()
    /**
     * Solved order used for comparison: 1 to 24 here, then onCreate appends 0, giving [1, 2, ...,
     * 24, 0] with the blank in the last slot.
     */
    private var itemsOK = (1..24).toMutableList()
    /**
     * Puzzle number from the pzID extra. It picks the asset folder img/<fldr>, and minus one it
     * indexes the field in the saved score string.
     */
    private var fldr = 0
    /**
     * Becomes true once the puzzle is solved; from then on onTick stops counting and pazlAction
     * ignores clicks.
     */
    private var stopPazl = false
    // CountDownTimer ticks once as soon as it starts, so the seconds counted start one below zero.
    private var timerCounter : Int = -1
    private var timer : CountDownTimer? = null
    private var yaInterstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    private var yaInterstitialAdLoader: InterstitialAdLoader? = null

    lateinit var pref : SharedPreferences
    val APP_PREFERENCES = "mysettings"
    val APP_PREFERENCES_SCORE = "SCORE"

    // Use an atomic boolean to initialize the Google Mobile Ads SDK and load ads once.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle)
        // Must run before pazlAction compares anything, otherwise itemsOK has only 24 entries and
        // never equals items5.
        itemsOK.add(24,0)
        // timerSec also starts at -1, so the first tick, which fires right after start, shows
        // 00:00. Example: after 61 ticks timerSec reaches 60, wraps to 0 and timerMin becomes 1,
        // showing 01:00 while timerCounter is 60.
        var timerSec = -1
        var timerMin = 0
        fldr = intent.getIntExtra("pzID",0)

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The update runs asynchronously. On success the consent form is shown only if required,
        // and ads start if consent then allows it. Failures are ignored.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) {loadAndShowError ->
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
            }
        )

        // Uses the consent state already stored from an earlier session, so ads can start without
        // waiting for the update. The atomic guard in initializeMobileAdsSdk keeps this call and
        // the callback from initializing twice.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

        //YANDEX ADS RU
        if(adsRegion ==2) {
            yAdView = findViewById(R.id.banner_view)
            yAdView!!.visibility = View.VISIBLE
            yAdView!!.setAdUnitId(YA_banner_50)
            yAdView!!.setAdSize(BannerAdSize.inlineSize(this, displWidth, 50))
            yAdRequest = com.yandex.mobile.ads.common.AdRequest.Builder().build()
            //yandex ads request and load
            yAdView!!.loadAd(yAdRequest!!)

            //inerstitial Yandex ad
            if (adsCounter == 0) {
                yaInterstitialAdLoader = InterstitialAdLoader(this)
                yaInterstitialAdLoader?.setAdLoadListener(object : InterstitialAdLoadListener {
                    override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                        yaInterstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {
                    }
                })
                val  adRequestConfiguration = AdRequestConfiguration.Builder(YA_banner_interstitial).build()
                yaInterstitialAdLoader?.loadAd(adRequestConfiguration)
            }
        }
        // The timer runs for 20,000,000 ms, about 5.5 hours, and ticks every second. Counting is
        // done in onTick instead of from millisUntilFinished, so that pausing via stopPazl stops
        // the clock. onDestroy cancels it.
        timer = object: CountDownTimer(20000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if(!stopPazl) {
                    timerCounter++
                    timerSec += 1
                    if (timerSec == 60) {
                        timerSec = 0
                        timerMin++
                    }
                    showMyTime(timerSec, timerMin)
                }
            }
            override fun onFinish() {
            }
        }
        timer?.start()
// puzzle image building
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Tiles are sized from the full screen width split into five columns, with two pixels
        // taken off each. Example: 1080 px gives slotWidth 216 and pzWidth 214.
        var mwidth = displaymetrics.widthPixels.toDouble()
        var slotWidth = Math.floor(mwidth / 5).toInt()
        pzWidth = slotWidth - 2

        // pazlAction lets any tile trade places with the blank, so every shuffled order can be
        // brought back to itemsOK.
        Collections.shuffle(items5)

        // c is the 1-based slot number. The view pimg<c> is looked up by name at runtime and gets
        // the image for tile items5[c-1], so tile 0 shows pazl_0.jpg as the blank.
        var c = 1
        for (el_items in items5) {
            val imgID = resources.getIdentifier("pimg$c", "id", packageName)
            Glide.with(this)
                .load("file:///android_asset/img/$fldr/pazl_$el_items.jpg")
                .override(pzWidth,pzWidth)
                .into(findViewById(imgID))
            c=c+1
        }
// pazle side buttons
            findViewById<ImageButton>(R.id.btShare).setOnClickListener {
                // Shares the app title string plus a store link built from the package name, as
                // plain text through a system chooser.
                val shareBody = (getString(R.string.app_h1) + "\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName)
                val sharingIntent = Intent()
                with(sharingIntent) {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareBody)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sharingIntent, null))
            }
// pazle buttons
        val pimg1 = findViewById<ImageView>(R.id.pimg1)
        val pimg2 = findViewById<ImageView>(R.id.pimg2)
        val pimg3 = findViewById<ImageView>(R.id.pimg3)
        val pimg4 = findViewById<ImageView>(R.id.pimg4)
        val pimg5 = findViewById<ImageView>(R.id.pimg5)
        val pimg6 = findViewById<ImageView>(R.id.pimg6)
        val pimg7 = findViewById<ImageView>(R.id.pimg7)
        val pimg8 = findViewById<ImageView>(R.id.pimg8)
        val pimg9 = findViewById<ImageView>(R.id.pimg9)
        val pimg10 = findViewById<ImageView>(R.id.pimg10)
        val pimg11 = findViewById<ImageView>(R.id.pimg11)
        val pimg12 = findViewById<ImageView>(R.id.pimg12)
        val pimg13 = findViewById<ImageView>(R.id.pimg13)
        val pimg14 = findViewById<ImageView>(R.id.pimg14)
        val pimg15 = findViewById<ImageView>(R.id.pimg15)
        val pimg16 = findViewById<ImageView>(R.id.pimg16)
        val pimg17 = findViewById<ImageView>(R.id.pimg17)
        val pimg18 = findViewById<ImageView>(R.id.pimg18)
        val pimg19 = findViewById<ImageView>(R.id.pimg19)
        val pimg20 = findViewById<ImageView>(R.id.pimg20)
        val pimg21 = findViewById<ImageView>(R.id.pimg21)
        val pimg22 = findViewById<ImageView>(R.id.pimg22)
        val pimg23 = findViewById<ImageView>(R.id.pimg23)
        val pimg24 = findViewById<ImageView>(R.id.pimg24)
        val pimg25 = findViewById<ImageView>(R.id.pimg25)

        // Each slot view passes its own 1-based slot number, matching the pimg<n> naming that
        // pazlAction resolves.
        pimg1.setOnClickListener {
            pazlAction(1);
        }
        pimg2.setOnClickListener {
            pazlAction(2);
        }
        pimg3.setOnClickListener {
            pazlAction(3);
        }
        pimg4.setOnClickListener {
            pazlAction(4);
        }
        pimg5.setOnClickListener {
            pazlAction(5);
        }
        pimg6.setOnClickListener {
            pazlAction(6);
        }
        pimg7.setOnClickListener {
            pazlAction(7);
        }
        pimg8.setOnClickListener {
            pazlAction(8);
        }
        pimg9.setOnClickListener {
            pazlAction(9);
        }
        pimg10.setOnClickListener {
            pazlAction(10);
        }
        pimg11.setOnClickListener {
            pazlAction(11);
        }
        pimg12.setOnClickListener {
            pazlAction(12);
        }
        pimg13.setOnClickListener {
            pazlAction(13);
        }
        pimg14.setOnClickListener {
            pazlAction(14);
        }
        pimg15.setOnClickListener {
            pazlAction(15);
        }
        pimg16.setOnClickListener {
            pazlAction(16);
        }
        pimg17.setOnClickListener {
            pazlAction(17);
        }
        pimg18.setOnClickListener {
            pazlAction(18);
        }
        pimg19.setOnClickListener {
            pazlAction(19);
        }
        pimg20.setOnClickListener {
            pazlAction(20);
        }
        pimg21.setOnClickListener {
            pazlAction(21);
        }
        pimg22.setOnClickListener {
            pazlAction(22);
        }
        pimg23.setOnClickListener {
            pazlAction(23);
        }
        pimg24.setOnClickListener {
            pazlAction(24);
        }
        pimg25.setOnClickListener {
            pazlAction(25);
        }



// side buttons under the puzzle
        val backB = findViewById<ImageButton>(R.id.goList)
        val backB2 = findViewById<ImageView>(R.id.goBk)
        val btnStar = findViewById<ImageView>(R.id.btStar)
        val btnStar2 = findViewById<ImageView>(R.id.btStar2)
        val btnHelp =findViewById<ImageView>(R.id.btHelp)
        val refresh1 =findViewById<ImageView>(R.id.btRefresh)
        val refresh2 =findViewById<ImageView>(R.id.btRefresh2)

        // Calls super.onBackPressed directly, so the overridden onBackPressed and its own
        // interstitial attempt are skipped once myInterstitial has had its try.
        backB.setOnClickListener{
            myInterstitial()
            super.onBackPressed()
        }
        backB2.setOnClickListener{
            myInterstitial()
            super.onBackPressed()
        }
        btnStar.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
            startActivity(intent)
        }
        btnStar2.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
            startActivity(intent)
        }
        // Passes the same pzID on, so the help screen refers to this puzzle.
        btnHelp.setOnClickListener {
            val playIntent = Intent(this, HelpActivity::class.java)
            playIntent.putExtra("pzID",fldr)
            startActivity(playIntent)
        }
        // Finishing and restarting with the same intent keeps pzID but builds a fresh activity, so
        // the board is reshuffled and the timer starts over. onDestroy cancels the old timer.
        refresh1.setOnClickListener {
            this.finish()
            startActivity(this.intent)
        }
        refresh2.setOnClickListener {
            this.finish()
            startActivity(this.intent)
        }


}
    /**
     * Runs at most once per activity instance: getAndSet returns the previous flag, so a second
     * call from the consent callback or from onCreate returns early. Only the Google banner and
     * interstitial load here, and only when adsRegion is 1.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

// GOOGLE ADS Load ad for bottom banner
if (adsRegion == 1) {
    mAdView = findViewById(R.id.adView)
    mAdView.visibility = View.VISIBLE
    val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
    mAdView.loadAd(adRequest)

///////////////// INTERSTITIAL  GOOGLE ad //////////////////////

    if(adsCounter==0){
         var mAdRequest = com.google.android.gms.ads.AdRequest.Builder().build()
         InterstitialAd.load(this, getString(R.string.ads_interstitial), mAdRequest,
             object : InterstitialAdLoadCallback() {
                 override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                     mInterstitialAd = interstitialAd
                 }
             })
    }
}
    }

// show timer data
    fun showMyTime(s:Int, m: Int) {
        // Pads minutes and seconds to two digits. Example: m 3 and s 7 give 03:07; m 12 and s 45
        // give 12:45.
        val min = if (m < 10) "0$m" else "$m"
        val sec = if (s < 10) "$min:0$s" else "$min:$s"
        val textTimer = findViewById<TextView>(R.id.view_timer)
        textTimer.text = sec
    }
// puzzle click function
    fun pazlAction(pID: Int) {
        // Swaps the tile in the clicked slot with the blank, wherever the two are in the grid,
        // then checks for the solved order. Example: items5 starting [5, 0, ...] with slot 1
        // clicked gives movedTile 5 and blankSlot 2, leaving [0, 5, ...].
        if (stopPazl==false) {
            var i = 0
            var movedTile = 0
            var clickedSlot = 0
            var blankSlot = 0

            // A single pass finds both the tile in the clicked slot (movedTile, position
            // clickedSlot) and the 1-based position of the blank (blankSlot). The images are
            // redrawn before the list is updated, so they read the old positions.
            for (el_items in items5) {
                i = i + 1
                if (i == pID) {
                    clickedSlot = i
                    movedTile = el_items
                }
                if (el_items == 0) {
                    blankSlot = i
                }
            }
            // The clicked slot now shows the blank image and the blank's old slot shows the moved
            // tile. Clicking the blank itself gives movedTile 0 and the same slot twice, so both
            // the images and the list stay as they were.
            val imgPID = resources.getIdentifier("pimg$pID", "id", packageName)
            Glide.with(this)
                .load("file:///android_asset/img/$fldr/pazl_0.jpg")
                .override(pzWidth,pzWidth)
                .into(findViewById(imgPID))

            val imgBlankSlot = resources.getIdentifier("pimg$blankSlot", "id", packageName)
            Glide.with(this)
                .load("file:///android_asset/img/$fldr/pazl_$movedTile.jpg")
                .override(pzWidth,pzWidth)
                .into(findViewById(imgBlankSlot))

            items5[blankSlot - 1] = movedTile
            items5[clickedSlot - 1] = 0

            val imgLastID = resources.getIdentifier("pimg25", "id", packageName)
            // The blank must sit in the last slot first; only then is the whole list compared with
            // itemsOK. On a match, the last slot is filled with pazl_25.jpg to complete the
            // picture.
            if (items5[24] == 0) {
                if (items5 == itemsOK) {
                    Glide.with(this)
                        .load("file:///android_asset/img/$fldr/pazl_25.jpg")
                        .override(pzWidth,pzWidth)
                        .into(findViewById(imgLastID))
                    stopPazl = true
                    val imageStars = findViewById<ImageView>(R.id.imageStars)

                    // timerCounter counts the seconds played. Later branches override earlier
                    // ones, so under 121 gives 3 stars, 121 to 180 gives 2, and 181 or more gives
                    // 1.
                    if (timerCounter >= 181) {
                        imageStars.setImageResource(R.drawable.desing_rez1)
                        writeStars(1)
                    }
                    // When timerCounter is under 121, both this branch and the next one run, so
                    // writeStars stores 2 and then 3; the last write is the one kept.
                    if (timerCounter<181) {
                        imageStars.setImageResource(R.drawable.desing_rez2)
                        writeStars(2)
                    }
                    if (timerCounter<121){
                        imageStars.setImageResource(R.drawable.desing_rez3)
                        writeStars(3)
                    }
                    val rezTimerText = findViewById<TextView>(R.id.textRezTime)
                    val viewTimer = findViewById<TextView>(R.id.view_timer)
                    val popUp = findViewById<View>(R.id.popUp)
                    val layoutB = findViewById<View>(R.id.constraintLayout2)
                    val layoutC = findViewById<View>(R.id.controls)
                    // Copies the frozen timer text into the result popup, then hides the board and
                    // the controls behind it.
                    rezTimerText.text = viewTimer.text.toString()
                    popUp.visibility = View.VISIBLE
                    layoutB.visibility = View.GONE
                    layoutC.visibility = View.GONE
                }
            }
        }
    }
    fun writeStars(nm:Int) {
        // Updates only an existing score string; if the key is missing or holds a single field,
        // nothing is written. The string is a |-separated list with one field per puzzle, and fldr
        // is 1-based. Example: 0|0|0 with fldr 2 and nm 3 becomes 0|3|0.
        pref= getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE)
        if (pref.contains(APP_PREFERENCES_SCORE)){
            val str = pref.getString(APP_PREFERENCES_SCORE, "").toString()
            val strscore = str.split("|").toTypedArray()
            if (strscore.size >1){
                strscore[fldr-1] = nm.toString()
                val edited = pref.edit()
                edited.putString(APP_PREFERENCES_SCORE, strscore.joinToString(separator = "|"))
                // apply writes asynchronously, so this returns before the value reaches storage.
                edited.apply()
            }
        }
    }
    fun myInterstitial(){
        // Shows at most one interstitial. adsCounter goes to 1 only when an ad was loaded and
        // shown, so if no ad was ready the next call can still show one. adsRegion picks which
        // network's ad is used.
        if(adsCounter==0) {
        if(adsRegion == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
                adsCounter = 1
            }
        }
            if(adsRegion == 2) {
                if (yaInterstitialAd != null){
                    yaInterstitialAd?.show(this@PuzzleActivity)
                    adsCounter = 1
                }
            }
        }
    }
    override fun onDestroy() {
        // Cancelling keeps ticks from reaching showMyTime after the activity is gone, including
        // when refresh restarts it.
        timer?.cancel()
        super.onDestroy()
    }
    override fun onBackPressed() {
        // Both branches end in super.onBackPressed; while adsCounter is 0, an interstitial is
        // tried first.
        if(adsCounter==0) {
            myInterstitial()
            super.onBackPressed()
        }else{
            super.onBackPressed()
        }
    }
}

/*
 * Drives the puzzle list screen from the launcher intent and checks what a user sees: rows with
 * pictures and stored stars, the apps, rate, share and exit buttons, the consent-gated Google
 * banner, and how the promo answer is shown and read into global settings. Each test sets the
 * server's answer with servePromo and starts the app with startApp. It waits with idleUntil for
 * Glide, consent or the promo task, and runs recorded intents with start(nextStarted(...)).
 */
package com.lorrivan.fish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The store page that both rate buttons open and that the share text ends with.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.lorrivan.fish"

    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))

    /**
     * Drawable resource that the scr<n> star image was created from, compared with the
     * desing_score drawables.
     */
    private fun Activity.stars(n: Int) = shadowOf((view("scr$n") as ImageView).drawable).createdFromResId

    /**
     * Data last given to loadDataWithBaseURL on the list's WebView; it is null until the promo
     * answer has been shown.
     */
    private fun Activity.promoPage() = shadowOf(findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data

    /**
     * Prefs file holding SCORE, a '|'-joined string with one star count per puzzle, starting with
     * puzzle 1.
     */
    private fun scores() = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)

    /** A promo answer with the remote settings: type, then the three Yandex units. */
    private fun settings(type: Int, extra: String = "") =
        "<p>More apps $extra</p>{ya}$type{ya} R-M-50 {ya} R-M-big {ya} R-M-inter {ya}{ya}"

    @Test
    fun listShowsTheFirstPzCountPuzzlesWithTheirPictures() {
        val app = startApp().get()
        // Pictures load off the main thread, so wait until every row holds a bitmap.
        idleUntil { (1..3).all { (app.view("lsn$it") as ImageView).drawable is BitmapDrawable } }
        (1..3).forEach { assertEquals(View.VISIBLE, app.view("constr$it").visibility) }
        assertEquals(View.GONE, app.view("constr4").visibility)
        assertEquals(R.drawable.desing_score0, app.stars(1))
        // With no stored scores, the app writes a fresh SCORE of 99 zero slots.
        assertEquals(List(99) { "0" }, scores().getString("SCORE", null)!!.split("|"))
    }

    @Test
    fun listShowsStoredStarsAndTheirChangeOnReturn() {
        // Seeds 3 + 96 = 99 slots before launch: puzzle 1 has 2 stars, puzzle 2 none and puzzle 3
        // three.
        scores().edit().putString("SCORE", "2|0|3|" + List(96) { "0" }.joinToString("|")).commit()
        val controller = startApp()
        val app = controller.get()
        assertEquals(listOf(R.drawable.desing_score2, R.drawable.desing_score0, R.drawable.desing_score3),
            (1..3).map { app.stars(it) })
        scores().edit().putString("SCORE", "2|1|3|" + List(96) { "0" }.joinToString("|")).commit()
        // Puzzle 2 goes to 1 star; pause then resume must redraw its stars from the stored string.
        controller.pause().resume()
        assertEquals(R.drawable.desing_score1, app.stars(2))
    }

    @Test
    fun tappingAPuzzleOpensItsBoard() {
        val app = startApp().get()
        app.view("lsn2").performClick()
        val intent = nextStarted(app)
        assertEquals(PuzzleActivity::class.java.name, intent.component!!.className)
        // The puzzle number travels as the pzID extra; the default 0 would show that the extra is
        // missing.
        assertEquals(2, intent.getIntExtra("pzID", 0))
    }

    @Test
    fun appsButtonsOpenThePromoAppsPageWithABackButton() {
        val app = startApp().get()
        for (button in listOf(R.id.btApps, R.id.btAppsBottom)) {
            app.findViewById<View>(button).performClick()
            // Robolectric only records the intent, so start launches the apps screen from it.
            val apps = start(nextStarted(app)).get()
            assertTrue(apps is AppsActivity)
            val url = shadowOf(apps.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            // rg=1 is the region of a start without one; the language part follows the device
            // locale and is left unchecked.
            assertTrue(url, url.startsWith("https://promo-host.example/apps/promo_apps_puzzles.php?app=com.lorrivan.fish&rg=1&language="))
            apps.findViewById<View>(R.id.goBk).performClick()
            assertTrue(apps.isFinishing)
        }
    }

    @Test
    fun rateShareAndExitButtons() {
        val app = startApp().get()
        for (button in listOf(R.id.btStar, R.id.btBtmStar)) {
            app.findViewById<View>(button).performClick()
            val rate = nextStarted(app)
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals(store, rate.dataString)
        }
        app.findViewById<View>(R.id.btShare).performClick()
        val chooser = nextStarted(app)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(app.getString(R.string.app_h1) + "\n" + store, send.getStringExtra(Intent.EXTRA_TEXT))
        // The screen is still open after rate and share, so the finishing below comes from btExit
        // alone.
        assertFalse(app.isFinishing)
        app.findViewById<View>(R.id.btExit).performClick()
        assertTrue(app.isFinishing)
    }

    @Test
    fun consentThenTheGoogleBannerLoadsInRegion1() {
        servePromo(null)
        val app = startApp().get()
        // The consent update answers through a main-looper post, so the banner request comes only
        // after idling.
        idleUntil { app.findViewById<AdView>(R.id.adView).request != null }
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun promoPageShowsAndSetsTheRemoteSettings() {
        val page = settings(1, "APP_VIDEO")
        // Cleared first, so a 1 afterwards can only come from this answer's APP_VIDEO.
        SHOW_VIDEO = 0
        servePromo(page)
        val app = startApp().get()
        idleUntil { app.promoPage() != null }
        assertEquals(page, app.promoPage())
        assertEquals(1, SHOW_VIDEO)
        // The fields between the {ya} marks: remote type 1, then the small, big and interstitial
        // Yandex units.
        assertEquals(listOf(1, "R-M-50", "R-M-big", "R-M-inter"), listOf(YA_tp, YA_banner_50, YA_banner_big, YA_banner_interstitial))
        assertEquals(1, adsRegion)
        // Region 1 keeps the big Yandex banner hidden even with type 1.
        assertEquals(View.GONE, app.findViewById<View>(R.id.banner_big).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun appStopStartsTheStopScreenOverTheList() {
        servePromo("APP_STOP")
        val app = startApp().get()
        idleUntil { app.promoPage() != null }
        // APP_STOP makes the list start StopActivity, which the test then runs from the recorded
        // intent.
        val stop = start(nextStarted(app)).get()
        assertTrue(stop is StopActivity)
        assertEquals(app.getString(R.string.app_stopped), (stop.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { (it as TextView).text })
        assertFalse(app.isFinishing)
        // The list stays open and keeps its rows under the stop screen.
        assertEquals(View.VISIBLE, app.view("constr1").visibility)
    }

    @Test
    fun region2ShowsTheYandexBannersTheRemoteTypeAsks() {
        servePromo(settings(1))
        var app = startApp(region = 2).get()
        idleUntil { app.promoPage() != null }
        val small = app.findViewById<BannerAdView>(R.id.banner_view)
        val big = app.findViewById<BannerAdView>(R.id.banner_big)
        assertEquals(2, adsRegion)
        // With type 1 in region 2, the small banner spans displWidth at 100 high and the big one
        // at 300 high, both with the units from the answer.
        assertEquals(listOf("R-M-50", displWidth, 100, View.VISIBLE),
            listOf(small.getAdUnitId(), small.getAdSize()!!.width, small.getAdSize()!!.height, small.visibility))
        assertEquals(listOf("R-M-big", displWidth, 300, View.VISIBLE),
            listOf(big.getAdUnitId(), big.getAdSize()!!.width, big.getAdSize()!!.height, big.visibility))
        assertTrue(small.getRequest() != null && big.getRequest() != null)
        assertEquals(View.GONE, app.findViewById<View>(R.id.adView).visibility)

        // Type 2: only the big banner, and the rest of the app goes back to region 1.
        servePromo(settings(2))
        app = startApp(region = 2).get()
        idleUntil { app.promoPage() != null }
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.banner_big).visibility)
        assertEquals(View.GONE, app.findViewById<View>(R.id.banner_view).visibility)
        assertEquals(1, adsRegion)

        // Type 0: no Yandex banner, region 1.
        servePromo(settings(0))
        app = startApp(region = 2).get()
        idleUntil { app.promoPage() != null }
        assertEquals(View.GONE, app.findViewById<View>(R.id.banner_big).visibility)
        assertEquals(1, adsRegion)
    }

    @Test
    fun answersWithoutTheSettingsOrNoServerSwitchToRegion1() {
        // This answer has only the type field and no units: the page is still shown as sent, and
        // the region falls back to 1.
        servePromo("<p>More apps</p>{ya}1{ya}")
        var app = startApp(region = 2).get()
        idleUntil { adsRegion == 1 }
        assertEquals("<p>More apps</p>{ya}1{ya}", app.promoPage())

        servePromo(null)
        app = startApp(region = 2).get()
        idleUntil { adsRegion == 1 }
        // A 404 shows no page at all, and the small Yandex banner stays hidden.
        assertNull(app.promoPage())
        assertEquals(View.GONE, app.findViewById<View>(R.id.banner_view).visibility)
    }
}

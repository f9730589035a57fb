/*
 * Opens a puzzle from the list as a user would and checks the 5×5 board screen: the shuffled
 * tiles, moving a tile into the blank, the mm:ss timer, and the result popup and stars a solve
 * earns. It also covers the restart, help, rate and share buttons, and the ads of each region.
 * Board state comes from the private items5 list, where index i is slot pimg(i+1) and 0 is the
 * blank; time passes by advancing the main looper.
 */
package com.lorrivan.fish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.ads.AdView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PuzzleActivityTest {
    private fun Activity.slot(k: Int): ImageView = findViewById(resources.getIdentifier("pimg$k", "id", packageName))

    /** The asset Glide was asked to draw in [view]. */
    private fun shown(view: ImageView) = Regex("model=file:///android_asset/([^,]*)").find(
        view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString())!!.groupValues[1]

    /**
     * Reads a private field of PuzzleActivity by reflection, so checks follow the board's state
     * rather than the screen.
     */
    private fun Activity.field(name: String): Any? = PuzzleActivity::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(this)

    @Suppress("UNCHECKED_CAST")
    private fun Activity.board() = field("items5") as List<Int>

    private fun timer(puzzle: Activity) = puzzle.findViewById<TextView>(R.id.view_timer).text.toString()

    /**
     * Moves the main looper's clock on, running every timer callback due within that many seconds.
     */
    private fun play(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The list, started from the launcher (in [region] if given), and puzzle [n] tapped on it. */
    private fun openPuzzle(n: Int, region: Int? = null): Pair<ActivityController<Activity>, Activity> {
        // With a region, the answer carries type 1 and the three units; without one, the server
        // gives a 404.
        servePromo(if (region == null) null else "{ya}1{ya} R-M-50 {ya} R-M-big {ya} R-M-inter {ya}{ya}")
        val list = startApp(region)
        // Waits until the answer has set the units before the board is opened.
        if (region != null) idleUntil { YA_banner_50 == "R-M-50" }
        list.get().findViewById<View>(list.get().resources.getIdentifier("lsn$n", "id", list.get().packageName)).performClick()
        // The list's controller comes back too, so a test can pause and resume the list later.
        return list to start(nextStarted(list.get())).get()
    }

    /** Taps the slots that bring the board to 1..24 then the blank, reading the board after each tap. */
    private fun solve(puzzle: Activity) {
        val solved = (1..24) + 0
        while (puzzle.board() != solved) {
            val board = puzzle.board()
            val blank = board.indexOf(0)
            // With the blank at index b below 24, tile b+1 is tapped into its home. For example,
            // with the blank at 3 and tile 4 at 10, tapping slot 11 puts tile 4 at 3 and the blank
            // at 10. If the blank is already last but the board is unsolved, the first misplaced
            // tile is tapped into slot 25, which frees a wrong spot so the loop goes on.
            val tap = if (blank < 24) board.indexOf(blank + 1) else board.indices.first { board[it] != solved[it] }
            puzzle.slot(tap + 1).performClick()
        }
    }

    @Test
    fun boardShowsTheShuffledTilesOfThePuzzleWithOneBlank() {
        val (_, puzzle) = openPuzzle(2)
        val board = puzzle.board()
        // Sorted, the board is exactly 0..24: every tile once and one blank.
        assertEquals((0..24).toList(), board.sorted())
        (1..25).forEach { assertEquals("img/2/pazl_${board[it - 1]}.jpg", shown(puzzle.slot(it))) }
    }

    @Test
    fun tappingASlotMovesItsTileIntoTheBlank() {
        val (_, puzzle) = openPuzzle(1)
        val before = puzzle.board().toList()
        val blank = before.indexOf(0)
        // Any slot but the blank's own: slot 1, or slot 2 when the blank is in slot 1.
        val k = if (blank == 0) 1 else 0
        puzzle.slot(k + 1).performClick()
        val after = puzzle.board()
        assertEquals(listOf(0, before[k]), listOf(after[k], after[blank]))
        assertEquals("img/1/pazl_0.jpg", shown(puzzle.slot(k + 1)))
        assertEquals("img/1/pazl_${before[k]}.jpg", shown(puzzle.slot(blank + 1)))
        // Slot k now holds the blank, so tapping it moves nothing.
        puzzle.slot(k + 1).performClick()
        assertEquals(after, puzzle.board())
    }

    @Test
    fun timerShowsTheMinutesAndSecondsPlayed() {
        val (_, puzzle) = openPuzzle(1)
        assertEquals("00:00", timer(puzzle))
        play(7)
        assertEquals("00:07", timer(puzzle))
        play(58)
        // 7 + 58 = 65 seconds shows as 01:05.
        assertEquals("01:05", timer(puzzle))
    }

    @Test
    fun solvingShowsTheResultStopsTheGameAndTheListShowsTheStars() {
        val (list, puzzle) = openPuzzle(3)
        play(30)
        solve(puzzle)
        // Once solved, slot 25 shows picture pazl_25 instead of the blank's pazl_0.
        assertEquals("img/3/pazl_25.jpg", shown(puzzle.slot(25)))
        assertEquals(View.VISIBLE, puzzle.findViewById<View>(R.id.popUp).visibility)
        assertEquals(View.GONE, puzzle.findViewById<View>(R.id.constraintLayout2).visibility)
        assertEquals(View.GONE, puzzle.findViewById<View>(R.id.controls).visibility)
        assertEquals(R.drawable.desing_rez3, shadowOf(puzzle.findViewById<ImageView>(R.id.imageStars).drawable).createdFromResId)
        assertEquals("00:30", puzzle.findViewById<TextView>(R.id.textRezTime).text.toString())
        play(10)
        // Ten more seconds leave the clock at 00:30, because the solve stopped it.
        assertEquals("00:30", timer(puzzle))
        puzzle.slot(1).performClick()
        assertEquals((1..24) + 0, puzzle.board())

        puzzle.findViewById<View>(R.id.goBk).performClick()
        // Resuming the list redraws puzzle 3's row with three stars.
        val scr3 = list.pause().resume().get().findViewById<ImageView>(R.id.scr3)
        assertEquals(R.drawable.desing_score3, shadowOf(scr3.drawable).createdFromResId)
    }

    @Test
    fun starsFollowTheTimeAndAreSavedInThePuzzlesSlot() {
        // The boundaries are checked on both sides: up to 120 s gives 3 stars, up to 180 s gives
        // 2, and beyond that 1.
        for ((seconds, stars) in listOf(120L to 3, 121L to 2, 180L to 2, 181L to 1)) {
            val (_, puzzle) = openPuzzle(2)
            play(seconds)
            solve(puzzle)
            val rez = listOf(0, R.drawable.desing_rez1, R.drawable.desing_rez2, R.drawable.desing_rez3)[stars]
            assertEquals("$seconds s", rez, shadowOf(puzzle.findViewById<ImageView>(R.id.imageStars).drawable).createdFromResId)
            val slots = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getString("SCORE", null)!!.split("|")
            // Puzzle 2 fills SCORE slot 2 only. Each run's result replaces the one before even
            // when lower, as 3 stars then 2.
            assertEquals("$seconds s", listOf("0", "$stars", "0"), slots.take(3))
        }
    }

    @Test
    fun restartButtonsShuffleTheSamePuzzleAgainWithTheTimerAtZero() {
        for (button in listOf(R.id.btRefresh, R.id.btRefresh2)) {
            val (_, puzzle) = openPuzzle(3)
            play(5)
            puzzle.findViewById<View>(button).performClick()
            // The old board finishes and hands over to a fresh one for the same pzID.
            assertTrue(puzzle.isFinishing)
            val again = start(nextStarted(puzzle)).get()
            assertEquals(3, again.intent.getIntExtra("pzID", 0))
            // A new shuffle, so the board differs from the one left.
            assertNotEquals(puzzle.board(), again.board())
            assertEquals("00:00", timer(again))
            // The finished board's clock stops when the system destroys it.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(puzzle)
            val left = timer(puzzle)
            play(5)
            // Five seconds later the destroyed board's timer text is unchanged.
            assertEquals(left, timer(puzzle))
        }
    }

    @Test
    fun helpShowsThePuzzlePictureAndGoesBack() {
        val (_, puzzle) = openPuzzle(2)
        puzzle.findViewById<View>(R.id.btHelp).performClick()
        val help = start(nextStarted(puzzle)).get()
        assertTrue(help is HelpActivity)
        // Help shows img.jpg, the whole picture of the same puzzle.
        assertEquals("img/2/img.jpg", shown(help.findViewById(R.id.imageHelp)))
        help.findViewById<View>(R.id.goBk).performClick()
        assertTrue(help.isFinishing)
    }

    @Test
    fun rateAndShareButtons() {
        val (_, puzzle) = openPuzzle(1)
        for (button in listOf(R.id.btStar, R.id.btStar2)) {
            puzzle.findViewById<View>(button).performClick()
            val rate = nextStarted(puzzle)
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.lorrivan.fish", rate.dataString)
        }
        puzzle.findViewById<View>(R.id.btShare).performClick()
        // The chooser's inner send intent carries text that starts with app_h1.
        val send = nextStarted(puzzle).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(puzzle.getString(R.string.app_h1)))
    }

    @Test
    fun region1ShowsTheGoogleBannerAndTheFirstLeaveItsInterstitialOnce() {
        // No region is given, so the promo answer is a 404 and the board runs in region 1.
        val (_, puzzle) = openPuzzle(1)
        assertEquals(View.VISIBLE, puzzle.findViewById<View>(R.id.adView).visibility)
        assertTrue(puzzle.findViewById<AdView>(R.id.adView).request != null)
        val ad = puzzle.field("mInterstitialAd") as com.google.android.gms.ads.interstitial.InterstitialAd
        assertEquals(puzzle.getString(R.string.ads_interstitial), ad.adUnitId)
        puzzle.findViewById<View>(R.id.goList).performClick()
        // Leaving by goList shows the interstitial once and counts it in adsCounter.
        assertEquals(1, adsCounter)
        assertTrue(puzzle.isFinishing)

        // Later leaves, by goBk or system back, show none: a new board loads no interstitial.
        for (leave in listOf<(Activity) -> Unit>({ it.findViewById<View>(R.id.goBk).performClick() }, { it.onBackPressed() })) {
            val next = start(puzzle.intent).get()
            assertEquals(null, next.field("mInterstitialAd"))
            leave(next)
            assertTrue(next.isFinishing)
            assertEquals(1, adsCounter)
        }
        // The help screen loads its own Google banner.
        val help = start(Intent(puzzle, HelpActivity::class.java)).get()
        assertTrue(help.findViewById<AdView>(R.id.adView).request != null)
    }

    @Test
    fun region2ShowsTheYandexBannerAndItsInterstitial() {
        val (_, puzzle) = openPuzzle(1, region = 2)
        val banner = puzzle.findViewById<BannerAdView>(R.id.banner_view)
        // On the board the small Yandex banner is displWidth by 50, against 100 on the list.
        assertEquals(listOf("R-M-50", displWidth, 50, View.VISIBLE),
            listOf(banner.getAdUnitId(), banner.getAdSize()!!.width, banner.getAdSize()!!.height, banner.visibility))
        assertEquals(View.GONE, puzzle.findViewById<View>(R.id.adView).visibility)
        val ad = puzzle.field("yaInterstitialAd") as com.yandex.mobile.ads.interstitial.InterstitialAd
        assertEquals("R-M-inter", ad.adUnitId)
        // System back shows the Yandex interstitial, counted once.
        puzzle.onBackPressed()
        assertEquals(1, adsCounter)
        val help = start(Intent(puzzle, HelpActivity::class.java)).get()
        assertEquals("R-M-50", help.findViewById<BannerAdView>(R.id.banner_view).getAdUnitId())
    }

    @Test
    fun aLeaveWithNoInterstitialLoadedShowsNoneAndLeavesTheNextOneOpen() {
        // The interstitial unit field is blank in this answer, so no Yandex interstitial is held.
        servePromo("{ya}1{ya} R-M-50 {ya} R-M-big {ya}  {ya}{ya}")
        val list = startApp(region = 2).get()
        idleUntil { YA_banner_50 == "R-M-50" }
        list.findViewById<View>(R.id.lsn1).performClick()
        val puzzle = start(nextStarted(list)).get()
        assertEquals(null, puzzle.field("yaInterstitialAd"))
        puzzle.findViewById<View>(R.id.goList).performClick()
        assertTrue(puzzle.isFinishing)
        // No ad was shown, so adsCounter stays 0.
        assertEquals(0, adsCounter)
    }
}

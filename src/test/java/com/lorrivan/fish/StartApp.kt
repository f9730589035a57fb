package com.lorrivan.fish

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import promo.PromoServer
import java.io.File

/**
 * The start: `mvn test -Dtest=StartApp` (left out of the plain test run by its name). Starts the
 * promo server's stand-in with stubs/promo/page.html, then the app from its launcher, lets it
 * settle and writes a PNG of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        PromoServer.page = PromoServer.samplePage
        PromoServer.start()
        val app = startApp().get()
        // pzCount is a string resource holding the number of puzzles on the list.
        val pzCount = app.getString(R.string.pzCount).toInt()
        idleUntil {
            // Waits for both the promo page and every thumbnail, so the picture shows the settled
            // screen.
            shadowOf(app.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL != null &&
                (1..pzCount).all {
                    val id = app.resources.getIdentifier("lsn$it", "id", app.packageName)
                    app.findViewById<ImageView>(id).drawable is BitmapDrawable
                }
        }
        val root = app.window.decorView
        // setup() has laid out the decor view, and the NATIVE graphics mode makes draw paint real
        // pixels.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of the started app: $file")
        PromoServer.stop()
    }
}

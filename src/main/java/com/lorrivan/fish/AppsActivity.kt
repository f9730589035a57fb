/*
 * Shows the promo apps page full-screen in a WebView with a back button. The page address carries
 * this app's package name, the current adsRegion and the device language, so the page served can
 * depend on all three.
 */
package com.lorrivan.fish

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * The maker's other apps: the promo apps page that MainActivity asks for its settings, shown whole.
 */
class AppsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps)

        val appsView: WebView = findViewById(R.id.webView)
        // An empty WebViewClient keeps the links the page opens inside this WebView.
        appsView.webViewClient = object : WebViewClient() {}
        appsView.loadUrl(
            "https://promo-host.example/apps/promo_apps_puzzles.php?app=$packageName&rg=$adsRegion&language=${Locale.getDefault().language}"
        )

        val goBackBtn = findViewById<ImageButton>(R.id.goBk)
        goBackBtn.setOnClickListener {
            super.onBackPressed()
        }
    }
}

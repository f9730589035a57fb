package com.lorrivan.fish

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shown when the promo server answers APP_STOP: says that this app is stopped.
 */
class StopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's text reads R.string.app_stopped; nothing else runs on this screen.
        setContentView(R.layout.activity_stop)
    }
}

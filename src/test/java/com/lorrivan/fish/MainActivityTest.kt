package com.lorrivan.fish

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))

    private fun Activity.stars(n: Int) = shadowOf((view("scr$n") as ImageView).drawable).createdFromResId

    @Test
    fun listShowsTheFirstPzCountPuzzlesWithTheirPictures() {
        val app = startApp()
        idleUntil { (1..3).all { (app.view("lsn$it") as ImageView).drawable is BitmapDrawable } }
        (1..3).forEach { assertEquals(View.VISIBLE, app.view("constr$it").visibility) }
        assertEquals(View.GONE, app.view("constr4").visibility)
        assertEquals(R.drawable.desing_score0, app.stars(1))
        val slots = app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getString("SCORE", null)!!
        assertEquals(List(99) { "0" }, slots.split("|"))
    }
}

/*
 * Inflates the generated binding of the puzzle layout under the app theme in Robolectric, and
 * checks that its fields are views of that one inflated tree.
 */
package com.lorrivan.fish

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.lorrivan.fish.databinding.ActivityPuzzleBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun inflateBindsEveryViewOfThePuzzleLayout() {
        val binding = ActivityPuzzleBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        )
        // pimg25, the last board slot, must hang under the binding's own root.
        assertEquals(binding.root, binding.pimg25.rootView)
        assertEquals(R.id.view_timer, binding.viewTimer.id)
    }
}

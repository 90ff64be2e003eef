/*
 * Tests the chip's outline provider. With nothing assigned to f, the outline's alpha drops to 0.
 * After f is assigned a ChipBackgroundDrawable 40 pixels high, the outline radius is 20.
 */
package chip

import android.graphics.Color
import android.graphics.Outline
import com.google.android.material.chip.Chip
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipOutlineProviderTest {
    @Test
    fun outlineFollowsTheBackgroundOrIsTransparent() {
        val chip = Chip(RuntimeEnvironment.getApplication())
        // Alpha starts at 1, so reading 0 afterwards shows that the provider set it.
        val outline = Outline().apply { alpha = 1f }
        chip.outlineProvider.getOutline(chip, outline)
        assertEquals(0f, outline.alpha, 0f)
        chip.f = ChipBackgroundDrawable(Color.RED).apply { setBounds(0, 0, 100, 40) }
        chip.outlineProvider.getOutline(chip, outline)
        assertEquals(20f, outline.radius, 0f)
    }
}

/*
 * Runs ProgressMarkDrawer2 on a CanvasDrawScope 20 wide and 200 high, then reads where it placed
 * the min and max mark lines. The drawer writes those positions into two float states. Each
 * position is (progress - start) / range * height. A reversed bar mirrors the positions, and
 * values outside the range are pinned to the edges.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// The vertical range bar of the flight settings: where its min/max mark lines sit.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressMarkDrawerTest {

    /**
     * Presents the DrawScope as a ContentDrawScope whose drawContent does nothing, because the
     * drawer is a content-draw block with nothing beneath it here.
     */
    private fun draw(block: (ContentDrawScope) -> Unit) {
        val scope = CanvasDrawScope()
        scope.draw(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas()), Size(20f, 200f)) {
            block(object : ContentDrawScope, DrawScope by this { override fun drawContent() {} })
        }
    }

    @Test
    fun marksFollowTheRangeAndArePinnedToTheEdgesOutsideIt() = inDiscardedSnapshot {
        // Both states start at -1, so any position the drawer writes is different from the
        // starting value.
        val min = mutableFloatStateOf(-1f)
        val max = mutableFloatStateOf(-1f)
        fun bar(reverse: Boolean, minProgress: Int, maxProgress: Int) = ProgressMarkDrawer2(
            Color.Gray.value.toLong(), reverse, Color.Green.value.toLong(), 30, 120, true,
            minProgress, 60, 10, maxProgress, 130, min, max,
        )
        // height 200, start 10, all 120: min 40 sits at 50, max 100 at 150.
        draw(bar(false, 40, 100))
        // (40 - 10) / 120 * 200 = 50 and (100 - 10) / 120 * 200 = 150.
        assertEquals(50f, min.floatValue)
        assertEquals(150f, max.floatValue)
        // Reversed, both are mirrored.
        draw(bar(true, 40, 100))
        // Mirrored: 200 - 50 = 150 for min and 200 - 150 = 50 for max.
        assertEquals(150f, min.floatValue)
        assertEquals(50f, max.floatValue)
        // Below the start / above end - 5 they are pinned to the edges, inside the 5-high line.
        draw(bar(false, 5, 128))
        // 5 is below the start of 10, so min goes to 0. 128 is above 130 - 5 = 125, so max goes to
        // 200 - 5 = 195.
        assertEquals(0f, min.floatValue)
        assertEquals(195f, max.floatValue)
    }
}

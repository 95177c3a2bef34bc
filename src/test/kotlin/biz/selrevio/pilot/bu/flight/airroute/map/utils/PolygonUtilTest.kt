package biz.selrevio.pilot.bu.flight.airroute.map.utils

import android.app.Application
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The facade (bevel) route's polygon drawn on the video: a vertex move that makes it cross itself is refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolygonUtilTest {

    @Test
    fun aSquareIsSimpleAndABowTieCrossesItself() {
        val square = listOf(Offset(0f, 0f), Offset(100f, 0f), Offset(100f, 100f), Offset(0f, 100f))
        assertFalse(PolygonUtil.INSTANCE.isSelfIntersecting(square))

        // swapping two corners makes the edges 0-1 and 2-3 cross at (50, 50)
        val bowTie = listOf(Offset(0f, 0f), Offset(100f, 100f), Offset(100f, 0f), Offset(0f, 100f))
        assertTrue(PolygonUtil.INSTANCE.isSelfIntersecting(bowTie))
    }

    @Test
    fun trianglesNeverCountAndCollinearOverlapIsNotReported() {
        assertFalse(PolygonUtil.INSTANCE.isSelfIntersecting(listOf(Offset(0f, 0f), Offset(100f, 100f), Offset(100f, 0f))))
        // edge 0-1 runs back over edge 2-3 on the same line: parallel edges are never reported
        val folded = listOf(Offset(0f, 0f), Offset(100f, 0f), Offset(50f, 0f), Offset(150f, 0f))
        assertFalse(PolygonUtil.INSTANCE.isSelfIntersecting(folded))
    }
}

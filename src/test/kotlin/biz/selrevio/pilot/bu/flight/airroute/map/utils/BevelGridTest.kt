package biz.selrevio.pilot.bu.flight.airroute.map.utils

import android.app.Application
import biz.selrevio.map.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BevelGridTest {
    private val centre = LatLng(39.9, 117.0)

    /** A facade 20 m wide and 12 m high, drawn on the object plane through [centre] facing north. */
    private val facade = objectSystem2LatLng(centre, 90f, listOf(Pair(0.0, 0.0), Pair(20.0, 0.0), Pair(20.0, 12.0), Pair(0.0, 12.0)))

    private fun grid(photoSpacing: Double, lineSpacing: Double, angle: Double, polygon: List<LatLng> = facade) =
        BevelGrid.createGrid(polygon, photoSpacing, lineSpacing, angle, 0.0, 0.0, null, 0f, 0f, 0f, centre, true)

    private fun assertEnds(expected: List<Pair<Double, Double>>, ends: List<BevelGrid.PolarPoint>) {
        assertEquals(expected.size, ends.size)
        expected.zip(ends).forEach { (e, p) ->
            assertEquals(e.first, p.r, 0.01)
            assertEquals(e.second, p.h, 0.01)
        }
    }

    @Test
    fun horizontalLinesSnakeDownTheFacadeWithAPhotoEveryPhotoSpacing() {
        val (points, ends) = grid(photoSpacing = 3.0, lineSpacing = 4.0, angle = 90.0)
        // Lines half a spacing inside the top edge, 4 m apart, flown in alternate directions.
        assertEnds(listOf(0.0 to 10.0, 20.0 to 10.0, 20.0 to 6.0, 0.0 to 6.0, 0.0 to 2.0, 20.0 to 2.0), ends)
        // A 20 m line at 3 m spacing: photos at 0, 3, ..., 18 m from where it is entered.
        assertEquals(21, points.count { it.tag == Grid.TagType.M.value })
        assertEquals(listOf("S", "M", "M", "M", "M", "M", "M", "M", "E"), points.take(9).map { it.tag })
        assertEquals(6.0, points[9].alt, 0.01)
        assertEquals(20.0, facade.first().getDistance(points[9]), 0.05)
    }

    @Test
    fun verticalLinesStepAcrossTheFacade() {
        val (points, ends) = grid(photoSpacing = 3.0, lineSpacing = 10.0, angle = 0.0)
        assertEnds(listOf(5.0 to 0.0, 5.0 to 12.0, 15.0 to 12.0, 15.0 to 0.0), ends)
        assertEquals(10, points.count { it.tag == Grid.TagType.M.value })
    }

    @Test
    fun nothingFitsADegeneratePolygon() {
        assertTrue(grid(3.0, 4.0, 90.0, facade.take(2)).first.isEmpty())
        // All points above one another: no horizontal extent.
        val column = facade.map { LatLng(centre.latitude, centre.longitude).apply { alt = it.alt } }
        assertTrue(grid(3.0, 4.0, 90.0, column).second.isEmpty())
    }
}

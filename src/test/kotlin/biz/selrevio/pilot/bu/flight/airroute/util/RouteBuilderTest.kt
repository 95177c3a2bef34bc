/*
 * Checks the geometry RouteBuilder produces around a fixed centre (circle, rectangle and ellipse
 * points), measured back with LatLng's own distance and bearing within a few metres or half a
 * degree.
 */
package biz.selrevio.pilot.bu.flight.airroute.util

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
class RouteBuilderTest {
    private val centre = LatLng(39.9, 117.0)

    @Test
    fun circleHasSegmentsPointsOnTheRadiusStartingNorth() {
        val points = RouteBuilder.generateCirclePoints(centre, segments = 8, radius = 1000f, heading = 0.0, alt = 120.0)
        assertEquals(8, points.size)
        points.forEach {
            assertEquals(1000.0, centre.getDistance(it), 5.0)
            assertEquals(120.0, it.alt, 0.0)
        }
        // Heading 0: the first point lies due north of the centre, the third due east.
        assertEquals(0.0, minOf(centre.getBearing(points[0]), 360 - centre.getBearing(points[0])), 0.5)
        // With 8 points 45 degrees apart, index 6 at bearing 90 means the points step
        // counter-clockwise from north: 0, 315, 270, 225, 180, 135, 90.
        assertEquals(90.0, centre.getBearing(points[6]), 0.5)
        // Zero segments give an empty list, with the other arguments left at their defaults.
        assertTrue(RouteBuilder.generateCirclePoints(centre, segments = 0).isEmpty())
    }

    @Test
    fun rectangleCornersSpanWidthNorthSouthAndHeightEastWest() {
        val corners = RouteBuilder.generateRectanglePoints(centre, width = 1000f, height = 500f, angle = 0.0)
        assertEquals(4, corners.size)
        // SW -> SE runs east-west over height; SE -> NE runs north-south over width.
        assertEquals(500.0, corners[0].getDistance(corners[1]), 3.0)
        assertEquals(1000.0, corners[1].getDistance(corners[2]), 5.0)
        assertEquals(90.0, corners[0].getBearing(corners[1]), 0.5)
    }

    @Test
    fun ellipseRadiusXLiesAlongTheHeadingInTheSouth() {
        // Southern hemisphere: negative UTM zone with the false northing.
        val south = LatLng(-33.9, 117.0)
        val points = RouteBuilder.generateEllipsePoints(south, segments = 4, radiusX = 800f, radiusY = 1500f, heading = 90.0)
        // With heading 90 the first point lies radiusX (800 m) due east, and the next one lies
        // radiusY (1500 m) from the centre.
        assertEquals(800.0, south.getDistance(points[0]), 4.0)
        assertEquals(90.0, south.getBearing(points[0]), 0.5)
        assertEquals(1500.0, south.getDistance(points[1]), 6.0)
    }
}

/*
 * Checks the ExtKt geodesy helpers: moving points by a distance and bearing, converting between
 * map positions and a vertical object plane set by a heading, a camera's ground sample distance,
 * and turning plane metres into screen pixels and back. Every conversion is checked against its
 * inverse or against distance and bearing measured from the same centre.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

import android.app.Application
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtKtTest {
    private val centre = LatLng(39.9, 117.0)

    @Test
    fun moveByDistanceAndBearing() {
        val east = ExtKt.newLatLngByDistance(centre, 100.0, 90.0)
        assertEquals(100.0, centre.getDistance(east), 0.5)
        assertEquals(90.0, centre.getBearing(east), 0.5)
        // Every point is shifted by the same distance and bearing, so the two points stay 100 m
        // apart. An empty list gives an empty list.
        val moved = ExtKt.newLatLngListByDistance(listOf(centre, east), 250.0, 0.0)
        assertEquals(250.0, centre.getDistance(moved[0]), 1.0)
        assertEquals(100.0, moved[0].getDistance(moved[1]), 0.5)
        assertTrue(ExtKt.newLatLngListByDistance(emptyList(), 1.0, 0.0).isEmpty())
    }

    @Test
    fun objectSystemRoundTripSignsByEastWestSide() {
        // Each pair is a horizontal offset and a height on the plane. The height is copied into
        // alt unchanged, which is why the delta is zero.
        val points = ExtKt.objectSystem2LatLng(centre, 90f, listOf(Pair(50.0, 10.0), Pair(-30.0, 20.0)))
        assertEquals(10.0, points[0].alt, 0.0)
        // The horizontal offset comes back signed, positive on one side of the centre and negative
        // on the other. Heading 270 faces the other way, so every sign is reversed.
        val back = ExtKt.latLng2ObjectSystem(centre, points, 90.0)
        assertEquals(50.0, (back[0].first as Number).toDouble(), 0.01)
        assertEquals(-30.0, (back[1].first as Number).toDouble(), 0.01)
        // The second value is the point's height on the object plane.
        assertEquals(20.0, (back[1].second as Number).toDouble(), 0.0)
        // Heading 270 flips every sign.
        assertEquals(-50.0, (ExtKt.latLng2ObjectSystem(centre, points, 270.0)[0].first as Number).toDouble(), 0.01)
    }

    @Test
    fun gsdAndScreenOffsetsFollowTheDocumentedExample() {
        // Worked value: 13.2 mm × 100 m / (8.8 mm × 5472 px) = 1320 / 48153.6 ≈ 0.0274 m per
        // pixel.
        val gsd = ExtKt.getBevelGSD(CameraHardwareParameter(sensorWidth = 13.2f, sensorHeight = 8.8f, focalLength = 8.8f,
            photoResolutionW = 5472, photoResolutionH = 3648), 100.0)
        assertEquals(0.0274, (gsd.first as Number).toDouble(), 0.0001)
        // Worked value: 2 m / 0.02 = 100 image px, scaled by 1000/4000 to 25 view px, gives 500 +
        // 25 = 525. Then 1 m gives 50 image px and 12.5 view px, and 375 − 12.5 = 362.5, so height
        // moves up the screen.
        val offsets = ExtKt.objectSystem2ScreenOffset(listOf(Pair(2.0, 1.0)), 1000f, 750f, 4000f, 3000f, Pair(0.02, 0.02))
        assertEquals(525f, offsets[0].x, 0.01f)
        assertEquals(362.5f, offsets[0].y, 0.01f)
        val back = ExtKt.offset2ObjectSystem(offsets, 1000f, 750f, 4000f, 3000f, Pair(0.02, 0.02))
        assertEquals(2.0, (back[0].first as Number).toDouble(), 0.001)
        assertEquals(1.0, (back[0].second as Number).toDouble(), 0.001)
        // A zero focal length gives an infinite ground sample distance.
        val zero = ExtKt.getBevelGSD(CameraHardwareParameter(sensorWidth = 1f, photoResolutionW = 1, photoResolutionH = 1), 100.0)
        // Only sensorWidth and the resolution are set here, and the zero focal length divides into
        // the distance.
        assertTrue((zero.first as Number).toDouble().isInfinite())
    }
}

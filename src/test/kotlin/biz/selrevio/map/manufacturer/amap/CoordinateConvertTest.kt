package biz.selrevio.map.manufacturer.amap

import android.app.Application
import biz.selrevio.map.model.LatLng
import geo.CoordinateTransform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoordinateConvertTest {

    @Test
    fun wgsToGcjAndBackInChina() {
        // Tiananmen, WGS-84
        val wgs = LatLng(39.908722, 116.397499)
        assertFalse(wgs.isOutOfChina())
        val gcj = CoordinateConvertKt.toAMapLatLng(CoordinateTransform.toGcjLatLng(wgs.latitude, wgs.longitude))
        // GCJ-02 moves Beijing by roughly +0.0013 deg latitude and +0.0062 deg longitude
        assertEquals(0.0013, gcj.latitude - wgs.latitude, 0.0005)
        assertEquals(0.0062, gcj.longitude - wgs.longitude, 0.0005)
        val back = CoordinateConvertKt.toModelLatLng(
            CoordinateConvertKt.toAMapLatLng(CoordinateTransform.toWgsLatLng(gcj.latitude, gcj.longitude))
        )
        assertEquals(wgs.latitude, back.latitude, 2e-5)
        assertEquals(wgs.longitude, back.longitude, 2e-5)
        assertTrue(wgs.getDistance(back) < 3.0)
    }

    @Test
    fun pointsOutsideChinaAreLeftUnchanged() {
        // Tokyo lies outside every China region; Taipei lies in one but also in an excluded region
        for (p in listOf(LatLng(35.6812, 139.7671), LatLng(25.0330, 121.5654))) {
            assertTrue(p.isOutOfChina())
            assertEquals(p, CoordinateTransform.toGcjLatLng(p.latitude, p.longitude))
            assertEquals(p, CoordinateTransform.toWgsLatLng(p.latitude, p.longitude))
        }
        // Taipei is still inside the coarse land box, Tokyo is not
        assertFalse(LatLng(25.0330, 121.5654).isOutOfChinaLand())
        assertTrue(LatLng(35.6812, 139.7671).isOutOfChinaLand())
    }

    @Test
    fun bearingDistanceAndUtmZone() {
        val a = LatLng(0.0, 0.0)
        assertEquals(90.0, a.getBearing(LatLng(0.0, 1.0)), 1e-9)
        assertEquals(270.0, a.getBearing(LatLng(0.0, -1.0)), 1e-9)
        // one degree of longitude on the equator
        assertEquals(111195.0, a.getDistance(LatLng(0.0, 1.0)), 1.0)
        assertEquals(50, LatLng(39.9, 116.4).getUTMZone())
        assertEquals(-50, LatLng(-39.9, 116.4).getUTMZone())
    }
}

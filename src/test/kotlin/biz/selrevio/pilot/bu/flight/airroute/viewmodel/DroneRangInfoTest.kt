/*
 * Checks DroneRangInfo.getRouteCenterLatLng: the centre lies rangDistance minus the route width
 * from the drone along droneRangAngle, at the drone's altitude, measured with a haversine distance
 * on a 6,371 km sphere.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import biz.selrevio.map.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DroneRangInfoTest {

    /**
     * Great-circle distance by the haversine formula, kept separate from LatLng's own distance
     * method.
     */
    private fun metres(a: LatLng, b: LatLng): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        return 2 * r * Math.asin(Math.sqrt(h))
    }

    @Test
    fun routeCentreLiesRangMinusWidthAlongTheBearingAtTheDroneAltitude() {
        val drone = LatLng(30.0, 120.0).apply { setAlt(87.0) }
        val info = DroneRangInfo(currentLatLng = drone, droneRangAngle = 90f, rangDistance = 500.0)

        // 500 - 100 = 400 m along bearing 90, so the latitude stays at 30 and the longitude grows.
        val centre = info.getRouteCenterLatLng(100.0)

        // bearing 90 is due east: 400 m east, same latitude, altitude of the drone
        assertEquals(400.0, metres(drone, centre), 2.0)
        assertEquals(30.0, centre.latitude, 1e-4)
        assertEquals(true, centre.longitude > 120.0)
        assertEquals(87.0, centre.alt, 0.0)

        // a route wider than the range puts the centre behind the drone (due west)
        val behind = info.getRouteCenterLatLng(700.0)
        // 500 - 700 = -200, so the centre lands 200 m the other way, west of the drone.
        assertEquals(200.0, metres(drone, behind), 2.0)
        assertEquals(true, behind.longitude < 120.0)
    }
}

/*
 * Round-trips routes through Mission2Convert, whose fromRoute output is the text that toRoute
 * parses. The checks show that the stored type picks the Route subtype that comes back, and that
 * an unknown type is read as a waypoint route.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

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
class Mission2ConvertTest {
    private val convert = Mission2Convert()

    @Test
    fun routeColumnComesBackAsTheSubtypeItsTypeNames() {
        val tilt = TiltRoute(
            items = listOf(listOf(MissionWayPoint(0, 39.9, 117.0, height = 80f))),
            polygon = listOf(LatLng(39.9, 117.0)),
            tiltSpeed = 6f,
            coordinateSysParam = CoordinateSysParam(heightMode = 1, globalHeight = 120f),
        )
        // Equality after the round trip shows that the fields set here, tiltSpeed and the
        // coordinate parameters among them, survive the conversion.
        val back = convert.toRoute(convert.fromRoute(tilt))
        assertTrue(back is TiltRoute)
        assertEquals(tilt, back)

        val corridor = CorridorRoute(items = listOf(listOf(MissionWayPoint(0, 1.0, 2.0))), selectedItems = listOf(0, 5))
        val corridorBack = convert.toRoute(convert.fromRoute(corridor)) as CorridorRoute
        // The out-of-range index 5 is skipped by selectItemList.
        assertEquals(1, corridorBack.selectItemList.size)
    }

    @Test
    fun unknownTypeFallsBackToAWaypointRoute() {
        // Type 42 names no subtype, so the text is read as a WayPointRoute, and its one item keeps
        // seq 3.
        val back = convert.toRoute("""{"type":42,"items":[{"seq":3,"latitude":1.0,"longitude":2.0}]}""")
        assertTrue(back is WayPointRoute)
        assertEquals(3, (back as WayPointRoute).items.single().seq)
    }
}

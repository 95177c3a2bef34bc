/*
 * Builds a two-waypoint Mission2 with a home point and a capture action. It checks the MAVLink
 * mission items the mission turns into, how sameCheck compares them with items read back, and the
 * height and speed lists the mission derives from its route.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

import android.app.Application
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Mission2Test {
    private val mission = Mission2(
        name = "m",
        route = WayPointRoute(
            items = listOf(
                MissionWayPoint(0, 39.90, 117.00, height = 30f),
                MissionWayPoint(1, 39.91, 117.01, speed = 6f, height = 40f,
                    actions = mutableListOf(WayPointAction(command = MavCmd.IMAGE_START_CAPTURE.value, param3 = 1f))),
            ),
            homeLat = 39.89, homeLng = 116.99,
        ),
    )

    @Test
    fun uploadedItemsMatchTheirReadBackFromTheAutopilot() {
        val sent = mission.toMavlinkMissionItems(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR)
        // home, take-off, speed, wp, speed change, wp, its action, return home
        assertEquals(8, sent.size)
        assertEquals(MavCmd.NAV_RETURN_TO_LAUNCH.value, sent.last().command.value)
        // The autopilot reports the GCS ids and frame 0 where frame 2 (mission) was sent.
        val readBack = sent.map {
            it.copy(targetSystem = 255u, targetComponent = 190u,
                frame = if (it.frame.value == 2u) MavEnumValue.fromValue(0u) else it.frame)
        }
        assertTrue(mission.sameCheck(mavType = MavType.QUADROTOR, missionItems = readBack))
        // Item 3 is the first waypoint in the order listed above. Shifting its x by 0.01 must make
        // sameCheck report a mismatch.
        val moved = readBack.mapIndexed { i, it -> if (i == 3) it.copy(x = it.x + 0.01f) else it }
        assertFalse(mission.sameCheck(mavType = MavType.QUADROTOR, missionItems = moved))
    }

    @Test
    fun heightsFollowTheRouteHeightMode() {
        // Before the mode changes, each waypoint height adds the given 50: 30 + 50 = 80 and 40 +
        // 50 = 90. With null and no list, the result is empty.
        assertEquals(listOf(80f, 90f), mission.getAltHeightList(50f, emptyList()))
        assertTrue(mission.getAltHeightList(null, emptyList()).isEmpty())
        mission.route.coordinateSysParam.heightMode = HeightMode.AGL.ordinal
        // In AGL mode each height adds the list entry at its index: 30 + 100 = 130 and 40 + 120 =
        // 160. A list shorter than the points gives an empty result.
        assertEquals(listOf(130f, 160f), mission.getAltHeightList(null, listOf(100f, 120f)))
        assertTrue(mission.getAltHeightList(null, listOf(100f)).isEmpty())
        // The first point sets no speed and reads 10; the second reads its own 6.
        assertEquals(listOf(10f, 6f), mission.getPointsSpeedList())
    }
}

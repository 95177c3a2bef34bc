/*
 * Drives MavlinkListenerHub with messages from the com.divpundir.mavlink library and records what
 * its listeners receive. For a SysStatus, every registered StatusListener gets one HighErrorCode
 * and then three SensorHealth values built from the sensor bitmasks and load. A Statustext reaches
 * them as its text. Adding the same listener twice registers it once, and removing it stops
 * further calls. A Wind message deserialized through the ardupilotmega dialect's companion reaches
 * the hub's wind listeners as the app's own Wind value.
 */
package app.telemetry

import android.app.Application
import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.definitions.ardupilotmega.ArdupilotmegaDialect
import com.divpundir.mavlink.definitions.ardupilotmega.Wind
import com.divpundir.mavlink.definitions.common.Statustext
import com.divpundir.mavlink.definitions.common.SysStatus
import messages.HighErrorCode
import messages.SensorHealth
import mavlink.listeners.StatusListener
import mavlink.listeners.WindListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MavlinkListenerHubTest {

    /**
     * Puts every callback into one list, so the order across callback kinds can be asserted by
     * index.
     */
    private class Recorder : StatusListener {
        val events = ArrayList<Any>()
        override fun onStatusText(message: Statustext) { events += message.text }
        override fun onSysHighErrorMessage(errorMessage: HighErrorCode) { events += errorMessage }
        /**
         * Stores the three SensorHealth values as one entry, so each SysStatus adds exactly two
         * entries: the error code, then this list.
         */
        override fun onSysSensorStatus(base: SensorHealth, extended: SensorHealth, siyi: SensorHealth) { events.add(listOf(base, extended, siyi)) }
    }

    /**
     * Only the three sensor bitmasks and load are set. Every other SysStatus field keeps its
     * constructor default.
     */
    private fun sysStatus(present: UInt, enabled: UInt, health: UInt, load: UShort = 0u) = SysStatus(
        onboardControlSensorsPresent = MavBitmaskValue.fromValue(present),
        onboardControlSensorsEnabled = MavBitmaskValue.fromValue(enabled),
        onboardControlSensorsHealth = MavBitmaskValue.fromValue(health),
        load = load,
    )

    @Test
    fun sysStatusFromTheWireGivesTheErrorCodeThenTheSensorHealth() {
        val hub = MavlinkListenerHub()
        val recorder = Recorder()
        hub.addSysStatusListener(recorder)
        hub.addSysStatusListener(recorder) // added once only

        // GPS (bit 5) present and enabled but not healthy; the message goes through the v2 wire form first
        val sent = sysStatus(present = 32u, enabled = 32u, health = 0u)
        // The round trip through serializeV2 and deserialize gives the hub a message decoded from
        // bytes, as it would be when received.
        val received = SysStatus.deserialize(sent.serializeV2())
        hub.dispatch(1, 1, received)

        // Two entries, one error code and one health list, show that the duplicate add did not
        // double the calls.
        assertEquals(2, recorder.events.size)
        // The GPS bit is present and enabled but not healthy, and that alone yields
        // BAD_GPS_HEALTH.
        assertEquals(HighErrorCode.BAD_GPS_HEALTH, recorder.events[0])
        @Suppress("UNCHECKED_CAST")
        val health = recorder.events[1] as List<SensorHealth>
        // With present and enabled at 32 and health at 0, the first two SensorHealth values report
        // GPS healthy and only the third reports it unhealthy. These lines pin which of the three
        // carries the failure.
        assertTrue(health[0].gpsHealthy)
        assertTrue(health[1].gpsHealthy)
        assertFalse(health[2].gpsHealthy)
    }

    @Test
    fun loadOutranksSensorChecksAndHealthyStatusIsOk() {
        val hub = MavlinkListenerHub()
        val recorder = Recorder()
        hub.addSysStatusListener(recorder)
        // Load 500 with GPS enabled and healthy but not present. The expected INTERNAL_ERROR comes
        // from the load rather than from the GPS bits.
        hub.dispatch(1, 1, sysStatus(present = 0u, enabled = 32u, health = 32u, load = 500u))
        // All three masks set for GPS, with no load, gives OK.
        hub.dispatch(1, 1, sysStatus(present = 32u, enabled = 32u, health = 32u))
        hub.dispatch(1, 1, Statustext(text = "PreArm: Need 3D Fix"))
        // Each SysStatus adds two entries, so entries 0 and 2 are the two error codes and entry 4
        // is the status text.
        assertEquals(HighErrorCode.INTERNAL_ERROR, recorder.events[0])
        assertEquals(HighErrorCode.OK, recorder.events[2])
        assertEquals("PreArm: Need 3D Fix", recorder.events[4])

        hub.removeSysStatusListener(recorder)
        // After removal, this message must add nothing.
        hub.dispatch(1, 1, sysStatus(0u, 0u, 0u))
        // Still the five entries from before the removal.
        assertEquals(5, recorder.events.size)
    }

    @Test
    fun windIsResolvedByTheDialectAndHandedOnAsTheAppsWind() {
        val hub = MavlinkListenerHub()
        val got = ArrayList<messages.Wind>()
        // Listeners are added straight to the list the hub exposes.
        hub.getWindListeners().add(WindListener { got += it })
        // !! fails the test if the dialect cannot resolve this id to a companion.
        val companion = ArdupilotmegaDialect.resolveCompanionOrNull(168u)!!
        // Deserializing through the resolved companion hands the hub the message as the dialect
        // types it.
        hub.dispatch(1, 1, companion.deserialize(Wind(direction = 270f, speed = 5.5f, speedZ = -0.5f).serializeV2()))
        // The app's Wind takes direction, horizontal speed and vertical speed in that order, with
        // the values carried over unchanged.
        assertEquals(listOf(messages.Wind(270f, 5.5f, -0.5f)), got)
    }
}

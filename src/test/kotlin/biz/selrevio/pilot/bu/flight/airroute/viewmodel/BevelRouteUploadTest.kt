/*
 * Runs MissionController.uploadMission against a scripted MAVLink transport that answers the
 * mission handshake from a separate thread. A count message is answered with a request for item 0,
 * and each item with a request for the next until item 2, which gets an ACCEPTED ack; any other
 * message gets no reply. The test checks the returned result, that items 0 to 2 were written once
 * each and in order, and that positions arrive as scaled integers.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.MavFrame
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionAck
import com.divpundir.mavlink.definitions.common.MissionCount
import com.divpundir.mavlink.definitions.common.MissionItem
import com.divpundir.mavlink.definitions.common.MissionItemInt
import com.divpundir.mavlink.definitions.common.MissionRequestInt
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mavlink.MavFrameListener
import org.junit.Assert.assertEquals
import org.junit.Test

class BevelRouteUploadTest {

    // The bevel route's upload goes through the mission protocol: the count, then each item the
    // autopilot asks for (global positions in 1e7 degrees), until the autopilot accepts.
    @Test
    fun everyRequestedItemIsSentUntilTheAutopilotAccepts() = runBlocking {
        // Only release() has to be supplied; the client's transport is replaced below before the
        // upload starts.
        val client = object : FlyControlClientBase() { override fun release() {} }
        val controller = MissionController(client, client.vehicleInfo, CommandController(client, client.vehicleInfo), CoroutineScope(Dispatchers.IO))
        val written = mutableListOf<MissionItemInt>()
        // A vehicle answering on another thread, as the link would.
        client.transport = object : MavTransport {
            override fun handleFrame(listener: MavFrameListener) {}
            override fun release() {}
            override fun sendMessage(componentId: Byte, message: MavMessage<*>) {
                val answer: MavMessage<*> = when (message) {
                    is MissionCount -> MissionRequestInt(seq = 0u)
                    is MissionItemInt -> {
                        written += message
                        if (message.seq < 2u) MissionRequestInt(seq = (message.seq + 1u).toUShort())
                        else MissionAck(type = MavEnumValue.of(MavMissionResult.MAV_MISSION_ACCEPTED))
                    }
                    else -> return
                }
                // The reply is delayed 50 ms on a new thread, so it reaches controller.onMessage
                // after sendMessage has returned, as a reply from the link would.
                Thread { Thread.sleep(50); controller.onMessage(1, 1, answer) }.start()
            }
        }
        val items = (0..2).map {
            // x is the latitude as a Float: 25.0, 26.0 and 27.0 for items 0 to 2.
            MissionItem(seq = it.toUShort(), frame = MavEnumValue.of(MavFrame.GLOBAL_RELATIVE_ALT), x = 25.0f + it, y = 121.5f, z = 30f)
        }

        // The timeout turns a missing reply into a failure instead of a hang.
        val result = withTimeout(20_000) { controller.uploadMission(MavMissionType.MISSION, items) {} }

        assertEquals(MavMissionResult.MAV_MISSION_ACCEPTED, result)
        assertEquals(listOf(0, 1, 2), written.map { it.seq.toInt() })
        // Item 1 had x = 26.0, sent as 26.0 * 10^7 = 260,000,000.
        assertEquals(260_000_000, written[1].x)
    }
}

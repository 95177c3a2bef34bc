/*
 * Tests the mission controller in two ways. Against a VehicleStandIn over a VehicleLink, it runs
 * upload, download, set-current and clear round trips, some with messages dropped on the way.
 * Against a bare FlyControlClientBase, a fake transport answers from inside sendMessage, which
 * tests the order in which waits are set up and how a pending upload is cancelled. Shared helpers
 * build item lists, drive the controller's own uploader and downloader, and compare items by a key
 * of their round-tripped fields.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavFrame
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionItemInt
import com.divpundir.mavlink.definitions.common.MissionRequestList
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.MissionAck
import com.divpundir.mavlink.definitions.common.MissionClearAll
import com.divpundir.mavlink.definitions.common.MissionCount
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mavlink.MavFrameListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Builds n items with seq 0 to n-1. Fence items are inclusion-polygon vertices whose param1
     * carries the vertex count n; mission items are waypoints with param1 0. Each item's position
     * steps with its index, so for index 2 x is 225_402_000, y is 1_139_299_000 and z is 32. No
     * two items are equal, so a reordered download fails the comparisons.
     */
    private fun items(type: MavMissionType, n: Int) = (0 until n).map {
        MissionItemInt(
            seq = it.toUShort(), frame = MavEnumValue.of(MavFrame.GLOBAL_RELATIVE_ALT),
            command = MavEnumValue.of(if (type == MavMissionType.MISSION) MavCmd.NAV_WAYPOINT else MavCmd.NAV_FENCE_POLYGON_VERTEX_INCLUSION),
            param1 = if (type == MavMissionType.FENCE) n.toFloat() else 0f, autocontinue = 1u,
            x = 225_400_000 + it * 1000, y = 1_139_300_000 - it * 500, z = 30f + it, missionType = MavEnumValue.of(type),
        )
    }

    /** Uploads through the controller's uploader, as the program's upload paths do. */
    private suspend fun MissionController.upload(type: MavMissionType, list: List<MissionItemInt>) =
        uploadMission(type, list) { count, t -> with(MissionUploader(count, null, this, t)) { coroutineScope { invoke() } } }

    /** Downloads through the controller's downloader job. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun MissionController.download(type: MavMissionType) = executeMissionJob(type) { t, result ->
        coroutineScope { MissionItemDownloader(this@download, null, t, result as CompletableDeferred<List<MissionItemInt>>).run(this) }
    } as List<MissionItemInt>

    /**
     * Items are compared on these fields only, so fields left out of the list do not affect the
     * round-trip assertions.
     */
    private fun MissionItemInt.key() = listOf(seq, frame, command, param1, x, y, z, missionType)

    /**
     * A mission and a fence are uploaded and downloaded again as they were; the vehicle's count agrees; the
     * current item is set (which also starts AUTO); a clear empties the mission but leaves the fence.
     */
    @Test
    fun uploadedMissionAndFenceDownloadAgainThenSetCurrentAndClear() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val mission = link.controller.mission
            withTimeout(20_000) {
                val waypoints = items(MavMissionType.MISSION, 4)
                val fence = items(MavMissionType.FENCE, 3)
                assertEquals(MavMissionResult.MAV_MISSION_ACCEPTED, mission.upload(MavMissionType.MISSION, waypoints))
                assertEquals(MavMissionResult.MAV_MISSION_ACCEPTED, mission.upload(MavMissionType.FENCE, fence))

                // List equality on the keys also checks that the download returns the items in seq
                // order.
                assertEquals(waypoints.map { it.key() }, mission.download(MavMissionType.MISSION).map { it.key() })
                assertEquals(fence.map { it.key() }, mission.download(MavMissionType.FENCE).map { it.key() })

                assertTrue(mission.setCurrentItem(2u, false))
                // The vehicle's own current sequence moving to 2 shows the request reached it, not
                // only that the call returned true.
                assertEquals(2, link.vehicle.missionCurrentSeq)

                assertEquals(MavMissionResult.MAV_MISSION_ACCEPTED, mission.clearMission(MavMissionType.MISSION))
                assertEquals(emptyList<MissionItemInt>(), mission.download(MavMissionType.MISSION))
                // The fence still has its 3 items, so clearing the MISSION type leaves other
                // mission types alone.
                assertEquals(3, mission.download(MavMissionType.FENCE).size)
            }
        }
    }

    /**
     * The controller's retries carry a lossy link: a lost MISSION_REQUEST_LIST is asked again (0.5 s each), a lost
     * item is written again (1.5 s); a current item past the mission's end is refused, and an empty upload is
     * refused without asking the vehicle.
     */
    @Test
    fun retriesLostRequestsAndRefusesABadCurrentItem() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val mission = link.controller.mission
            val vehicle = link.vehicle
            withTimeout(20_000) {
                val waypoints = items(MavMissionType.MISSION, 3)
                // One MISSION_ITEM_INT is dropped. The upload is still accepted and the vehicle's
                // list matches, which shows the lost item was written again rather than skipped.
                vehicle.loseNext(MissionItemInt::class.java, 1)
                assertEquals(MavMissionResult.MAV_MISSION_ACCEPTED, mission.upload(MavMissionType.MISSION, waypoints))
                assertEquals(waypoints.map { it.key() }, vehicle.mission(MavMissionType.MISSION).map { it.key() })

                // Two requests are dropped; at 0.5 s per retry, the third attempt answers well
                // inside the 20 s limit.
                vehicle.loseNext(MissionRequestList::class.java, 2)
                assertEquals(3, mission.download(MavMissionType.MISSION).size)

                // Seq 7 lies past the end of a 3-item mission, so the call returns false and the
                // vehicle's current item stays 0.
                assertFalse(mission.setCurrentItem(7u, false))
                assertEquals(0, vehicle.missionCurrentSeq)
                // The vehicle still holds its 3 items afterwards, which shows the refused empty
                // upload never reached it.
                assertEquals(MavMissionResult.MAV_MISSION_INVALID, mission.upload(MavMissionType.MISSION, emptyList()))
                assertEquals(3, vehicle.mission(MavMissionType.MISSION).size)
            }
        }
    }

    /**
     * A clear whose ack, and a mission count whose MISSION_COUNT, comes back before the send call has returned
     * still gets it (the wait is set up before MISSION_CLEAR_ALL or MISSION_REQUEST_LIST goes out); before, the
     * answer was dropped and the call never returned.
     */
    @Test
    fun aClearAckArrivingBeforeTheSendReturnsIsNotLost() = runBlocking {
        val client = object : FlyControlClientBase() { override fun release() {} }
        // SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled
        // in the finally block so the controller's background work ends with the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val controller = MissionController(client, client.vehicleInfo, CommandController(client, client.vehicleInfo), scope)
        // This transport answers inside sendMessage itself, so each reply reaches onMessage before
        // the send call returns. The controller therefore has to be waiting for the reply before
        // it sends the request.
        client.transport = object : MavTransport {
            override fun handleFrame(listener: MavFrameListener) {}
            override fun release() {}
            override fun sendMessage(componentId: Byte, message: MavMessage<*>) {
                // DENIED differs from a normal accept, so the assertion shows the result really
                // came from this synchronous ack.
                if (message is MissionClearAll) controller.onMessage(1, 1, MissionAck(
                    type = MavEnumValue.of(MavMissionResult.MAV_MISSION_DENIED), missionType = message.missionType))
                if (message is MissionRequestList) controller.onMessage(1, 1, MissionCount(count = 5u, missionType = message.missionType))
            }
        }
        try {
            // The 2 s timeout turns a lost reply into a test failure instead of a hang.
            assertEquals(MavMissionResult.MAV_MISSION_DENIED, withTimeout(2_000) { controller.clearMission(MavMissionType.FENCE) })
            // getAutoPilotValue returns the count carried by MISSION_COUNT, here 5.
            assertEquals(5.toUShort(), withTimeout(2_000) { controller.getAutoPilotValue(MavMissionType.MISSION) })
        } finally {
            scope.cancel()
        }
    }

    /** A second upload started while the first still waits for the vehicle's answer ends the first as cancelled. */
    @Test
    fun aSecondUploadEndsTheWaitingFirstAsCancelled() = runBlocking {
        val client = object : FlyControlClientBase() { override fun release() {} }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val controller = MissionController(client, client.vehicleInfo, CommandController(client, client.vehicleInfo), scope)
        val waypoints = items(MavMissionType.MISSION, 2)
        try {
            // The uploader lambda suspends until it is cancelled, so the first upload stays
            // waiting for an answer indefinitely.
            val first = scope.async { controller.uploadMission(MavMissionType.MISSION, waypoints) { _, _ -> awaitCancellation() } }
            // Polls until clearDeferred is set, so the first upload is known to be waiting before
            // the second starts. Starting the second one sooner would race with the first.
            while (controller.clearDeferred == null) delay(10)
            scope.launch { controller.uploadMission(MavMissionType.MISSION, waypoints) { _, _ -> awaitCancellation() } }
            // The first upload's result is OPERATION_CANCELLED because the second upload took over
            // its wait.
            assertEquals(MavMissionResult.MAV_MISSION_OPERATION_CANCELLED, withTimeout(2_000) { first.await() })
        } finally {
            // Cancelling the scope also ends the second upload, whose uploader never returns on
            // its own.
            scope.cancel()
        }
    }
}

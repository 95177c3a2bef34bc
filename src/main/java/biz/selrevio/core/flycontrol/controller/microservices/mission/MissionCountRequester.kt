/*
 * Asks the vehicle for the item count of one mission type and stores the answer in a shared
 * IntRef. The caller can read that IntRef even when it wraps run in a timeout. run sends a mission
 * request list packet and then suspends on the controller's ackDeferred.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionRequestList

internal class MissionCountRequester(
    private val controller: MissionController,
    private val downloadMissionCount: Ref.IntRef,
    private val type: MavMissionType

) {

    suspend fun run() {
        val missionRequestHeader = MissionRequestList.Builder()
        missionRequestHeader.targetSystem = targetSystemId()
        missionRequestHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionRequest = MissionRequestList(
            missionRequestHeader.targetSystem,
            missionRequestHeader.targetComponent,
            MavEnumValue.fromValue(type.value)
        )

        controller.commandSender
            .send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionRequest)

        // A fresh deferred is installed on each call, and whatever code completes it decides the
        // count.
        controller.ackDeferred = CompletableDeferred()
        // The completion value must be a UShort or the cast throws; for example, 5u stores 5.
        downloadMissionCount.element = (controller.ackDeferred!!.await() as UShort).toInt()
    }
}

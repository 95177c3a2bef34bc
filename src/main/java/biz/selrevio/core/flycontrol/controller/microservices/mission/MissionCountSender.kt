/*
 * Announces a mission of missionCount items of one type to the autopilot by sending a mission
 * count packet. It then suspends until the controller's missionCountDeferred is completed and
 * returns that value untyped. A new deferred is assigned on every call, after the packet is sent.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.CompletableDeferred
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionCount

internal class MissionCountSender(
    private val controller: MissionController,
    private val missionType: MavMissionType,
    private val missionCount: Short

) {

    suspend fun run(): Any? {
        val missionCountHeader = MissionCount.Builder()
        missionCountHeader.targetSystem = targetSystemId()
        missionCountHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        // Converting Short to UShort keeps the bits, so a negative count wraps; for example, -1
        // becomes 65535.
        missionCountHeader.count = missionCount.toUShort()
        val missionCountPacket = MissionCount(
            missionCountHeader.targetSystem,
            missionCountHeader.targetComponent,
            missionCountHeader.count,
            MavEnumValue.fromValue(missionType.value),
            0u
        )

        controller.commandSender
            .send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionCountPacket)

        controller.missionCountDeferred = CompletableDeferred()

        return controller.missionCountDeferred!!.await()
    }
}

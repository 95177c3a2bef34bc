/*
 * Builds a mission acknowledgement for the given mission type, addressed to the target system's
 * first autopilot, and sends it through the controller's command sender under the mission planner
 * component id. Nothing is awaited, so run returns as soon as send returns.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.minimal.MavComponent
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionAck

internal class MissionClearSender(
    private val controller: MissionController,
    private val type: MavMissionType

) {

    fun run() {
        // The builder only holds the target ids, and the packet itself is built through the
        // constructor.
        val missionClearHeader = MissionAck.Builder()
        missionClearHeader.targetSystem = targetSystemId()
        missionClearHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionClearPacket = MissionAck(
            missionClearHeader.targetSystem,
            missionClearHeader.targetComponent,
            MavEnumValue.fromValue(0u),
            MavEnumValue.fromValue(type.value),
            0u
        )

        controller.commandSender
            .send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionClearPacket)
    }
}

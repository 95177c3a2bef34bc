package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import d6.g_2
import utils.AppUtils
import x5.ad
import x5.tf
import x5.vf

internal class MissionClearSender(
    private val controller: MissionController,
    private val type: ad

) {

    /**
     * Sends the clear command and returns at once; nothing waits for an answer here.
     */
    fun run() {
        val missionClearHeader = tf()
        missionClearHeader.a = AppUtils.systemId()
        missionClearHeader.b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionClearPacket = vf(
            missionClearHeader.a,
            missionClearHeader.b,
            MavEnumValue.fromValue(0u),
            MavEnumValue.fromValue(type.value),
            0u
        )

        controller.commandSender
            .send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionClearPacket)
    }
}

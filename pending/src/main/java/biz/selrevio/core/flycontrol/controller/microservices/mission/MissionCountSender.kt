package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import d6.g_2
import kotlinx.coroutines.CompletableDeferred
import utils.AppUtils
import x5.ad
import x5.bg
import x5.zf

internal class MissionCountSender(
    private val controller: MissionController,
    private val missionType: ad,
    private val missionCount: Short

) {

    suspend fun run(): Any? {
        val missionCountHeader = zf()
        missionCountHeader.a = AppUtils.systemId()
        missionCountHeader.b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        // A negative Short wraps when converted, so -1 is sent as 65535.
        missionCountHeader.c = missionCount.toUShort()
        val missionCountPacket = bg(
            missionCountHeader.a,
            missionCountHeader.b,
            missionCountHeader.c,
            MavEnumValue.fromValue(missionType.value),
            0u
        )

        controller.commandSender
            .send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionCountPacket)

        controller.missionCountDeferred = CompletableDeferred()

        // Returns whatever value completes missionCountDeferred; this call waits for it with no
        // timeout of its own.
        return controller.missionCountDeferred.await()
    }
}

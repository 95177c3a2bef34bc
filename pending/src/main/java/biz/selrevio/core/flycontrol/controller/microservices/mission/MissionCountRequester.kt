package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import d6.g_2
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import utils.AppUtils
import x5.ad
import x5.rg
import x5.tg

/**
 * Asks for the number of mission items of the given type and writes it into downloadMissionCount.
 */
internal class MissionCountRequester(
    private val controller: MissionController,
    private val downloadMissionCount: Ref.IntRef,
    private val type: ad

) {

    suspend fun run() {
        val missionRequestHeader = rg()
        missionRequestHeader.a = AppUtils.systemId()
        missionRequestHeader.b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionRequest = tg(
            missionRequestHeader.a,
            missionRequestHeader.b,
            MavEnumValue.fromValue(type.value)
        )

        controller.commandSender
            .send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionRequest)

        controller.ackDeferred = CompletableDeferred()
        // The count comes back as a UShort, so after widening it lies in 0..65535.
        downloadMissionCount.element = (controller.ackDeferred.await() as UShort).toInt()
    }
}

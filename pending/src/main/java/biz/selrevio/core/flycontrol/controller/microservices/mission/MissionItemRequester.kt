package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import d6.g_2
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import utils.AppUtils
import x5.ad
import x5.og
import x5.qg

/**
 * Asks for the mission item at the current value of index; the caller advances index.
 */
internal class MissionItemRequester(
    private val controller: MissionController,
    private val index: Ref.IntRef,
    private val type: ad

) {

    suspend fun run(): Any? {
        val missionRequestIntHeader = og()
        missionRequestIntHeader.a = AppUtils.systemId()
        missionRequestIntHeader.b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionRequestIntPacket = qg(
            missionRequestIntHeader.a,
            missionRequestIntHeader.b,
            index.element.toUShort(),
            MavEnumValue.fromValue(type.value)
        )

        controller.commandSender
            .send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionRequestIntPacket)

        controller.requestItemDeferred = CompletableDeferred()

        // Returns whatever value completes requestItemDeferred; MissionItemDownloader treats it as
        // a jg.
        return controller.requestItemDeferred.await()
    }

}

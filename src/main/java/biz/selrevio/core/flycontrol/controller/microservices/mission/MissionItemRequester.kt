/*
 * Requests one mission item of the given type at the position currently held in the shared IntRef.
 * It then suspends until the controller's requestItemDeferred is completed and returns that value
 * untyped. Because the index is read when run is called, the downloader's increments choose which
 * item is requested next.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionRequestInt

internal class MissionItemRequester(
    private val controller: MissionController,
    private val index: Ref.IntRef,
    private val type: MavMissionType

) {

    suspend fun run(): Any? {
        val missionRequestIntHeader = MissionRequestInt.Builder()
        missionRequestIntHeader.targetSystem = targetSystemId()
        missionRequestIntHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        val missionRequestIntPacket = MissionRequestInt(
            missionRequestIntHeader.targetSystem,
            missionRequestIntHeader.targetComponent,
            index.element.toUShort(),
            MavEnumValue.fromValue(type.value)
        )

        controller.commandSender
            .send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionRequestIntPacket)

        // The deferred is installed after the send and replaces any earlier one; the caller casts
        // the result to MissionItemInt?.
        controller.requestItemDeferred = CompletableDeferred()

        return controller.requestItemDeferred!!.await()
    }

}

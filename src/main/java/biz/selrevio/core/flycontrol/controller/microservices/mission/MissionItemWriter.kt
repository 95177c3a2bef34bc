/*
 * Sends one stored mission item to the vehicle, then suspends until it gets a sequence number to
 * return. The shared counter picks the item. The item is rebuilt so that its target system is the
 * current targetSystemId(), and every other field is copied from the stored item. The returned
 * value comes from a deferred that this call places in missionController.missionCountSeqDeferred.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred

import com.divpundir.mavlink.definitions.minimal.MavComponent

import vehicle.targetSystemId

import com.divpundir.mavlink.definitions.common.MissionItemInt

class MissionItemWriter(
    private val missionController: MissionController,
    private val seqToWrite: Ref.ShortRef,
) {
    suspend operator fun invoke(): UShort {
        // Reads the counter as unsigned, so a stored short of -1 becomes index 65535 rather than a
        // negative index.
        val seq = seqToWrite.element.toUShort().toInt()
        val mavMissionItem: MissionItemInt = missionController.missionItems[seq]

        // Copy of the stored item, addressed to the current target system
        val missionItem: MissionItemInt = MissionItemInt.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = mavMissionItem.targetComponent
            this.seq = mavMissionItem.seq
            frame = MavEnumValue.fromValue(mavMissionItem.frame.value)
            command = MavEnumValue.fromValue(mavMissionItem.command.value)
            current = mavMissionItem.current
            autocontinue = mavMissionItem.autocontinue
            param1 = mavMissionItem.param1
            param2 = mavMissionItem.param2
            param3 = mavMissionItem.param3
            param4 = mavMissionItem.param4
            x = mavMissionItem.x
            y = mavMissionItem.y
            z = mavMissionItem.z
            missionType = MavEnumValue.fromValue(mavMissionItem.missionType.value)
        }.build()

        missionController.commandSender.send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionItem)

        // The deferred is stored before await, and the call suspends until something completes it
        // with the value to return.
        return CompletableDeferred<UShort>().let {
            missionController.missionCountSeqDeferred = it
            it.await()
        }
    }
}

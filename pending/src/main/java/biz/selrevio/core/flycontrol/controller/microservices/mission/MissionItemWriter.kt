package biz.selrevio.core.flycontrol.controller.microservices.mission

import com.divpundir.mavlink.api.MavEnumValue

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred

import d6.g_2

import vehicle.targetSystemId

import x5.hg
import x5.jg

class MissionItemWriter(
    private val missionController: MissionController,
    private val seqToWrite: Ref.ShortRef,
) {
    suspend operator fun invoke(): UShort {
        // Going through UShort makes the index read 0..65535, so a short of -1 gives 65535, not
        // -1.
        val seq = seqToWrite.element.toUShort().toInt()
        val mavMissionItem: jg = missionController.missionItems.value[seq]

        // Copy of the stored item, addressed to the current target system
        val missionItem: jg = hg().apply {
            a = targetSystemId()
            b = mavMissionItem.b
            c = mavMissionItem.c
            d = MavEnumValue.fromValue(mavMissionItem.d.value)
            e = MavEnumValue.fromValue(mavMissionItem.e.value)
            f = mavMissionItem.f
            g = mavMissionItem.g
            h = mavMissionItem.h
            i = mavMissionItem.i
            j = mavMissionItem.j
            k = mavMissionItem.k
            l = mavMissionItem.l
            m = mavMissionItem.m
            n = mavMissionItem.n
            o = MavEnumValue.fromValue(mavMissionItem.o.value)
        }.a()

        // Sent with the mission planner component id.
        missionController.commandSender.send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), missionItem)

        // A fresh deferred replaces the previous one on each call, and its value becomes the next
        // sequence to write. There is no timeout here, so callers must bound the wait.
        return CompletableDeferred<UShort>().let {
            missionController.missionCountSeqDeferred = it
            it.await()
        }
    }
}

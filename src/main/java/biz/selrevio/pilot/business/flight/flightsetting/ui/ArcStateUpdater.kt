/*
 * Builds an effect body that rewrites entries of the motor arc list in place with
 * MotorData.withRotation. When rotating, it marks only the entry matching monitorNumber as
 * rotating, or every entry when monitorAll is set. When not rotating, it stops every entry.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body that marks the monitored arcs (or all arcs) as rotating, or stops all of them.
 */
fun ArcStateUpdater(
    isRotating: Boolean,
    monitorAll: Boolean,
    arcStates: SnapshotStateList<MotorData>,
    monitorNumber: Int,
): suspend CoroutineScope.() -> Unit = {
    if (isRotating) {
        if (!monitorAll) {
            // A missing motor number gives index -1, and the list is then left unchanged.
            val index = arcStates.indexOfFirst { it.number == monitorNumber }
            if (index >= 0) {
                arcStates[index] = MotorData.withRotation(arcStates[index], true)
            }
        } else {
            val size = arcStates.size
            for (index in 0 until size) {
                arcStates[index] = MotorData.withRotation(arcStates[index], true)
            }
        }
    } else {
        val size = arcStates.size
        for (index in 0 until size) {
            arcStates[index] = MotorData.withRotation(arcStates[index], false)
        }
    }
}

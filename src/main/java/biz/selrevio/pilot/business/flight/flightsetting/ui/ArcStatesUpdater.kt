/*
 * Sets rotation flags in arcStates: while rotating, either every motor or only the first one
 * numbered monitorNumber is marked rotating; otherwise every motor is cleared. Each change writes
 * withRotation's result back at its index.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ArcStatesUpdater(
    isRotating: Boolean,
    monitorAll: Boolean,
    arcStates: SnapshotStateList<MotorData>,
    monitorNumber: Int,
) {
    if (isRotating) {
        if (!monitorAll) {
            var i = 0
            val iterator = arcStates.listIterator()
            var index = -1
            while (iterator.hasNext()) {
                // Example: numbers [1, 2, 3] with monitorNumber 2 stop at index 1; with
                // monitorNumber 9 the index stays -1 and nothing changes.
                if (iterator.next().number == monitorNumber) {
                    index = i
                    break
                }
                i++
            }
            if (index >= 0) {
                val motor = arcStates[index]
                arcStates[index] = MotorData.withRotation(motor, true)
            }
        } else {
            for (i in arcStates.indices) {
                val motor = arcStates[i]
                arcStates[i] = MotorData.withRotation(motor, true)
            }
        }
    } else {
        for (i in arcStates.indices) {
            val motor = arcStates[i]
            arcStates[i] = MotorData.withRotation(motor, false)
        }
    }
}

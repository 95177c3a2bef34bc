/*
 * Coroutine body that updates arcStates entries through MotorData.withRotation. When isRotating is
 * false, every entry is set to false. When it is true, monitorAll marks every entry; otherwise
 * only the first entry whose number equals monitorNumber is marked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateUpdateCoroutine(
    private val isRotating: Boolean,
    private val monitorAll: Boolean,
    private val arcStates: SnapshotStateList<MotorData>,
    private val monitorNumber: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (isRotating) {
            if (!monitorAll) {
                // Only the arc of the monitored motor is marked as rotating
                val iterator = arcStates.listIterator()
                var index = 0
                var matchIndex = -1
                // Example: with numbers [1, 2, 3] and monitorNumber 2, the scan stops at index 1
                // and only that entry changes. With monitorNumber 7, matchIndex stays -1 and the
                // list is left untouched.
                while (true) {
                    if (!iterator.hasNext()) break
                    if (iterator.next().number == monitorNumber) {
                        matchIndex = index
                        break
                    }
                    index++
                }
                if (matchIndex >= 0) {
                    arcStates.set(
                        matchIndex,
                        MotorData.withRotation(
                            arcStates.get(matchIndex),
                            true
                        )
                    )
                }
            } else {
                val size = arcStates.size
                var i = 0
                while (i < size) {
                    arcStates.set(
                        i,
                        MotorData.withRotation(
                            arcStates.get(i),
                            true
                        )
                    )
                    i++
                }
            }
        } else {
            // monitorAll and monitorNumber are ignored here, so stopping clears every entry even
            // when only one was marked.
            val size2 = arcStates.size
            for (i2 in 0 until size2) {
                arcStates.set(
                    i2,
                    MotorData.withRotation(
                        arcStates.get(
                            i2
                        ), false
                    )
                )
            }
        }
    }
}

/*
 * Searches the motor list by the number field rather than by position. The matching entry is
 * written back as a copy from MotorData.withRotation(data, false).
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlin.jvm.internal.Lambda

// Resets the arc of motor number 8 to non-rotating state
class ClearArcSelectionAction(private val arcStates: androidx.compose.runtime.snapshots.SnapshotStateList<MotorData>) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Only the first entry with number 8 is changed. When there is none, index is -1 and the
        // list is left untouched.
        val index: Int = arcStates.indexOfFirst { it.number == 8 }
        if (index >= 0) {
            val data: MotorData = arcStates[index]
            arcStates[index] = MotorData.withRotation(data, false)
        }
    }
}

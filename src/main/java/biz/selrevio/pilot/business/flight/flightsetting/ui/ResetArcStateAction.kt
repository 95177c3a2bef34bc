/*
 * Clears the rotation of the entry at list position 2. It selects by index, not by motor number.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import kotlin.jvm.internal.Lambda

// Reset arc (motor index 2) to non-rotating state
class ResetArcStateAction(private val arcStates: androidx.compose.runtime.snapshots.SnapshotStateList<MotorData>) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val index: Int = 2
        // A list with fewer than three entries makes this line throw IndexOutOfBoundsException.
        val data: MotorData = arcStates[index]
        arcStates[index] = MotorData.withRotation(data, false)
    }
}

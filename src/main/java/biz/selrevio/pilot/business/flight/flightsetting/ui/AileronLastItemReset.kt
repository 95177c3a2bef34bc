/*
 * Sets isRotatingDelegate to false only when called for the last aileron index; any other index
 * leaves it unchanged. With four ailerons, only index 3 clears it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState

class AileronLastItemReset(private val index:Int, private val ailerons:SnapshotStateList<Int>, private val isRotatingDelegate:MutableState<Boolean>):() -> Unit{
    override operator fun invoke() {
        if(index == ailerons.size - 1) {
            isRotatingDelegate.value = false
        }
    }
}

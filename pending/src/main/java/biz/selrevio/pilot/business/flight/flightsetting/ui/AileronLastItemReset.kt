package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.d0_2
import androidx.compose.runtime.x1
import shared.SharedFunctions

class AileronLastItemReset(private val index:Int, private val ailerons:d0_2<Int>, private val isRotatingDelegate:x1<Boolean>):() -> Unit{
    override operator fun invoke() {
        // Only the item at the last index clears the rotating flag; every other index does
        // nothing.
        if(index == ailerons.size - 1) {
            SharedFunctions.setRotating(isRotatingDelegate, false)
        }
    }
}

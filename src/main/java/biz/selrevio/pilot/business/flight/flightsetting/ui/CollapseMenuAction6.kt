/*
 * A click handler that sets the captured expanded state to false, so every composition reading
 * that state recomposes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CollapseMenuAction6 (val `$expanded$delegate` : MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(){
        `$expanded$delegate`.value = false
    }
}

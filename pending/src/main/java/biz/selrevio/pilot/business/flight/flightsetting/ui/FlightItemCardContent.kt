/*
 * Renders the card body for one CompassItem by passing a RollDGainContinuation built from the
 * item, the composer p2 and the fixed flags 3120 and 0 to material3 ue.d.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

class FlightItemCardContent(
    private val item: CompassItem
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The mask decides whether H() is consulted at all: p3 = 16 gives 16 and 81 = 16, so H()
        // is checked and V() may end the call early, while p3 = 17 gives 17 and the body always
        // runs.
        if ((p3 and 81) == 16) {
            val composerImpl = p2 as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        androidx.compose.material3.ue.d(
            RollDGainContinuation(item),
            androidx.compose.foundation.layout.q3_2.h(Modifier, 15),
            androidx.compose.material3.z_2.G(p2).a,
            androidx.compose.ui.graphics.u_2.c,
            0,
            p2,
            3120,
            0
        )
    }
}

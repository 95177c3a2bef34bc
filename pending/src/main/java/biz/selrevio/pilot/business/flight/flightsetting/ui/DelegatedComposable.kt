/*
 * Wraps constructor-supplied change flags as a composable call to g_2.P; the incoming Int is
 * ignored, and flags 4 become 5.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.slf4j.helpers.g_2

class DelegatedComposable(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        g_2.P(p1 , updateChangedFlags(changedFlags or 0x1)    )
    }

}

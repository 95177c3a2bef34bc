/*
 * Calls showFlightSummary again with changed or 1 passed through y_2.r, so changed = 4 becomes 5;
 * p2 is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import app.ui.screens.showFlightSummary

class RecomposeUpdater2(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        showFlightSummary(p1, androidx.compose.runtime.y_2.r(changed or 1))
    }
}

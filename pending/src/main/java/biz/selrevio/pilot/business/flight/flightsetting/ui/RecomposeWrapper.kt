/*
 * Restart lambda that calls FlightSettingContent again with the captured changed mask, lowest bit
 * set, through updateChangedFlags. The force argument is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecomposeWrapper(
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        FlightSettingContent(composer, updateChangedFlags(changed or 1))
    }
}

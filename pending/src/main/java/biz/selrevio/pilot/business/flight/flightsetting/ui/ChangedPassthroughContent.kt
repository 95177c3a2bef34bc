/*
 * Wraps a call to flightSettingItem as a (Composer, Int) lambda that forwards flags captured at
 * construction, not the i it receives.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.flightSettingItem

class ChangedPassthroughContent(
    private val changed: Int
) : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, i: Int) {
            flightSettingItem(
                composer = p1,
                changed = updateChangedFlags(changed or 1)
            )
        }
    }

/*
 * Captures an EscItem, a TemperatureUnit and change flags so that g_2.z can be called later as a
 * (Composer, Int) lambda; the incoming i is ignored and changed gets bit 0 set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import org.slf4j.helpers.g_2
import units.TemperatureUnit

class TemperatureUnitItemContent(
    private val item: EscItem,
    private val temperatureUnit: TemperatureUnit,
    private val changed: Int
) : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, i: Int) {
            g_2.z(
                item,
                temperatureUnit,
                p1,
                updateChangedFlags(changed or 1)

            )
        }
    }

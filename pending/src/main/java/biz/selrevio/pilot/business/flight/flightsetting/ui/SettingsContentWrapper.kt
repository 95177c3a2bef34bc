/*
 * Holds a modifier, changed flags and default mask, and on invoke passes them with the composer to
 * g_2.L, turning the stored changed value through y_2.r(changed or 1).
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class SettingsContentWrapper(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        g_2.L(modifier, composer, y_2.r(changed or 1), defaultMask)
    }
}

/*
 * Recompose callback that ignores its incoming flags and calls g_2.F with the given composer and
 * the stored changed flags, with bit 0x1 set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.slf4j.helpers.g_2

class ContentRecomposeAction(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        g_2.F(composer, updateChangedFlags(changed or 0x1))
    }
}

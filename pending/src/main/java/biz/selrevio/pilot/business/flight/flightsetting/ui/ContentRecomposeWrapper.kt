/*
 * Wraps one call to SettingsComposables as a function of a Composer and an Int, so it can be
 * invoked again later with the flags stored when it was built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.SettingsComposablesKt

class ContentRecomposeWrapper(
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        dirty: Int,
    ) {
        // The dirty argument is never read; each call passes the captured changed value, with its
        // lowest bit set, through updateChangedFlags.
        SettingsComposablesKt.SettingsComposables(composer, updateChangedFlags(changed or 0x1))
    }
}

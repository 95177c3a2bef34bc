/*
 * Adapts the GPS status composable to a (Composer, Int) function. It passes the captured message
 * and the captured flags, with the lowest bit set, through updateChangedFlags; the int argument is
 * unused.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import messages.Gps2RawMessage

import flightsetting.ui.ComposeTextUtils

internal class GpsStatusContentWrapper(
    private val gps2Raw: Gps2RawMessage?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        ComposeTextUtils.GpsStatus(gps2Raw, composer, updateChangedFlags(changed or 1))
    }
}

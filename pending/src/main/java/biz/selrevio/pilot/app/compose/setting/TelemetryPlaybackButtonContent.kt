/*
 * Re-invokes SettingsMainPage with the captured toTelemetryPlayback callback. index is ignored,
 * and changed reaches y_2.r with its lowest bit set, so 2 becomes 3.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import app.ui.screens.SettingsMainPage

/**
 * Recomposes [SettingsMainPage] with the captured arguments.
 */
class TelemetryPlaybackButtonContent(
    private val toTelemetryPlayback: (String) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        SettingsMainPage(this.toTelemetryPlayback, composer, androidx.compose.runtime.y_2.r(changed or 0x1))
    }
}

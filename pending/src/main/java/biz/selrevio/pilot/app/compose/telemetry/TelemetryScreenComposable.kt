/*
 * Replays a TelemetryScreen call when Compose restarts it. The constructor captures the screen's
 * arguments plus the changed and default masks, and invoke passes them back together with the
 * composer it receives.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.logfile.SpeedUnit
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel
import kotlin.jvm.internal.Lambda
import screens.TelemetryScreen

class TelemetryScreenComposable(
    private val filePath: String,
    private val speedUnit: SpeedUnit,
    private val onBack: () -> Unit,
    private val viewModel: TelemetryViewModel,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The incoming flags are ignored, and bit 0 is set on the captured mask so the screen
        // recomposes instead of skipping.
        TelemetryScreen(
            filePath,
            speedUnit,
            onBack,
            viewModel,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}

/*
 * Restart lambda for SpeedUnitSelector that keeps the speed unit, the view model and the changed
 * mask, and calls the selector again with them when Compose invokes it.
 */
package biz.selrevio.pilot.app.compose.telemetry.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.logfile.SpeedUnit
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel
import components.SpeedUnitSelector
import kotlin.jvm.internal.Lambda

class SpeedUnitComposable(
    private val speedUnit: SpeedUnit,
    private val viewModel: TelemetryViewModel,
    private val changed: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of the captured mask forces a recompose, and the flags argument is not
        // used.
        SpeedUnitSelector(
            speedUnit,
            viewModel,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

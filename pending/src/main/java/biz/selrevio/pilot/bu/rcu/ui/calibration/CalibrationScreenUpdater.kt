package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import components.ButtonComponents

/**
 * Recomposition callback that runs the calibration content again with the captured change flags.
 */
class CalibrationScreenUpdater(private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags are ignored. The captured changed value is passed on with bit 1
        // forced on.
        ButtonComponents.calibrationContent(composer, y_2.r(this.changed or 1))
    }
}

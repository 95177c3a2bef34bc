/*
 * Holds every argument of one GimbalCalibrationPanel call, the pitch, yaw and step flows and their
 * callbacks, and repeats that call each time it is invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import widgets.GimbalCalibrationPanel

class CalibrationPanel(
    private val calibrationPitch: StateFlow<Float>,
    private val calibrationYaw: StateFlow<Float>,
    private val calibrationStep: StateFlow<Float>,
    private val onPitchDelta: (Float) -> Unit,
    private val onYawDelta: (Float) -> Unit,
    private val onPitchChange: (Float) -> Unit,
    private val onYawChange: (Float) -> Unit,
    private val onStepChange: (Float) -> Unit,
    private val onSave: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused; the stored changed mask, with its low bit set, goes
        // through updateChangedFlags instead.
        GimbalCalibrationPanel(
            calibrationPitch, calibrationYaw, calibrationStep, onPitchDelta, onYawDelta,
            onPitchChange, onYawChange, onStepChange, onSave, composer, updateChangedFlags(changed or 1)
        )
    }
}

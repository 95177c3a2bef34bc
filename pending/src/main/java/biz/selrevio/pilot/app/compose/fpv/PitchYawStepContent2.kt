/*
 * Composable lambda that shows PitchYawStepSettings for the captured pitch and yaw step flows,
 * their labels and their change callbacks. It only forwards arguments: the step values and labels
 * stay as flows, and the callbacks decide what a change does. The captured $changed flags go on
 * with the lowest bit set.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gimbal.PitchYawStepSettings
import kotlinx.coroutines.flow.StateFlow

class PitchYawStepContent2(
    private val pitchStep: StateFlow<Float>,
    private val yawStep: StateFlow<Float>,
    private val pitchStepLabel: StateFlow<String>,
    private val yawStepLabel: StateFlow<String>,
    private val onPitchStepChange: (Float) -> kotlin.Unit,
    private val onYawStepChange: (Float) -> kotlin.Unit,
    private val `$changed`: Int
) : (Composer, Int) -> Unit {
  override operator fun invoke(p0: Composer, p1: Int) {
    PitchYawStepSettings(pitchStep = pitchStep, yawStep = yawStep,
        pitchStepLabel = pitchStepLabel, yawStepLabel = yawStepLabel,
        onPitchStepChange = onPitchStepChange, onYawStepChange = onYawStepChange, p0,
        updateChangedFlags(`$changed` or 0b1))
  }
}

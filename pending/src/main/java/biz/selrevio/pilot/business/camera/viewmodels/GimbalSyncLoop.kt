/*
 * Every 20 ms, turns the pitch and yaw stick speeds into stepped, clamped gimbal angles, writes
 * them back to the view model and sends each pair in its own coroutine. The loop runs until the
 * given scope is no longer active.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class GimbalSyncLoop(private val viewModel: MavlinkCameraViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val vAngle = (viewModel.pitchSpeed.value as Float)
            val hAngle = (viewModel.yawSpeedFlow.value as Float)
            // Map stick deflection to an angle step applied every tick
            when {
                // The pitch step has the opposite sign to the stick: 0.35 gives -2 and -0.5 gives
                // +3. Anything below 0.1 gives 0, so the 0.5 band matches only exactly 0.1.
                abs(vAngle) < 0.1f -> viewModel.speedStepText = 0f
                abs(vAngle) <= 0.1f -> viewModel.speedStepText = -1 * vAngle.sign * 0.5f
                abs(vAngle) <= 0.2f -> viewModel.speedStepText = -1 * vAngle.sign * 1f
                abs(vAngle) <= 0.3f -> viewModel.speedStepText = -1 * vAngle.sign * 1.5f
                abs(vAngle) <= 0.4f -> viewModel.speedStepText = -1 * vAngle.sign * 2f
                else -> viewModel.speedStepText = -1 * vAngle.sign * 3f
            }
            when {
                // The yaw step keeps the stick's sign and has a smaller dead zone: 0.05 gives 0.5
                // and -0.15 gives -1.
                abs(hAngle) < 0.02f -> viewModel.yawStep = 0f
                abs(hAngle) <= 0.1f -> viewModel.yawStep = 0.5f * hAngle.sign
                abs(hAngle) <= 0.2f -> viewModel.yawStep = 1f * hAngle.sign
                abs(hAngle) <= 0.3f -> viewModel.yawStep = 1.5f * hAngle.sign
                abs(hAngle) <= 0.4f -> viewModel.yawStep = 2f * hAngle.sign
                else -> viewModel.yawStep = 3f * hAngle.sign
            }
            val realPitchAngle = viewModel.pitchAngle.value.toFloat()
            // A zero step keeps the measured angle without clamping. Otherwise the result is
            // clamped, so -86 plus a -3 step becomes -87.5.
            val pitchAngle = if (viewModel.speedStepText == 0f) realPitchAngle else (realPitchAngle + viewModel.speedStepText).coerceIn(-87.5f, 30f)
            val realYawAngle = viewModel.yawAngle.value.toFloat()
            // Yaw is held within -90..90 in the same way.
            val yawAngle = if (viewModel.yawStep == 0f) realYawAngle else (realYawAngle + viewModel.yawStep).coerceIn(-90f, 90f)
            // Writing the angles back makes the next tick step from the commanded angle.
            viewModel.pitchAngle.value = pitchAngle
            viewModel.yawAngle.value = yawAngle
            // Launching the send separately keeps the 20 ms cadence from waiting on each send.
            viewModel.viewModelScope.launch {
                SetGimbalAngleCoroutine(viewModel, pitchAngle, yawAngle).invoke()
            }
            delay(20)
        }
    }
}

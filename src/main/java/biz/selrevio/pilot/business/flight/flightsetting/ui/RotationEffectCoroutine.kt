/*
 * Starts or stops a rotation animation from a requested flag and the shared isRotating state. A
 * start marks rotation active, launches a looping animation whose job is kept in rotationJob, and
 * launches a second coroutine given totalRotationTime and the stop callback; a stop cancels the
 * kept job and calls onRotationStopped.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.RotationEffectCoroutine(
    startRotation: Boolean,
    rotationSpeed: Float,
    onRotationStopped: () -> Unit,
    isRotating: MutableState<Boolean>,
    rotationAngle: Animatable<Float, AnimationVector1D>,
    rotationJob: MutableState<Job?>,
    totalRotationTime: Long,
) {
    when {
        // A start while already rotating, or a stop while idle, matches no branch and does
        // nothing, so repeated requests launch no extra coroutines.
        startRotation && !isRotating.value -> {
            isRotating.value = true
            // 计算完成一次360度旋转所需的时间(毫秒)
            // 例如,速度为360度/秒时,完成一次旋转所需时间为1000毫秒
            val singleRotationTime = (360f / rotationSpeed * 1000).toLong()

            // One loop takes 360 / rotationSpeed seconds: 720 gives 500 ms, and a speed of 0 gives
            // Infinity, which toLong turns into Long.MAX_VALUE.
            rotationJob.value = launch {
                // 启动旋转动画
                RotationAnimationCoroutine(
                    rotationAngle = rotationAngle,
                    anglePerLoop = 360f,
                    singleLoopDuration = singleRotationTime,
                    isRotating = isRotating
                )
            }

            launch {
                RotationStopCoroutine(
                    totalRotationTime = totalRotationTime,
                    onRotationStopped = onRotationStopped,
                    isRotating = isRotating,
                    rotationJob = rotationJob,
                )

            }
        }

        !startRotation && isRotating.value -> {
            rotationJob.value?.cancel()
            onRotationStopped()
            // 停止动画
        }
    }
}

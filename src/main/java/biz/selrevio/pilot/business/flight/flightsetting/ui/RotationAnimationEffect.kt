/*
 * Starts or stops a timed rotation from startRotation and the shared isRotating flag. To start, it
 * sets the flag and derives one turn's duration from rotationSpeed, in degrees per second. It then
 * launches two coroutines in the receiver scope: one animates and keeps its Job in rotationJob,
 * and the other gets totalRotationTime, the callback and the shared state. To stop, it cancels the
 * stored Job and calls onRotationStopped.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 按开始标记启动或停止旋转：启动时分别启动旋转动画协程和到时停止协程；停止时取消动画任务并回调。
 */
internal fun CoroutineScope.RotationAnimationEffect(
    startRotation: Boolean,
    rotationSpeed: Float,
    clockwiseRotation: Boolean,
    onRotationStopped: () -> Unit,
    isRotating: MutableState<Boolean>,
    rotationAngle: Animatable<Float, AnimationVector1D>,
    rotationJob: MutableState<Job?>,
    totalRotationTime: Long
) {
    // The isRotating check stops repeated start calls from launching a second pair of coroutines.
    if (startRotation && !isRotating.value) {
        isRotating.value = true
        // 转一圈所需的毫秒数
        val duration = (360.0f / rotationSpeed * 1000).toLong()
        // For example, rotationSpeed 90 gives 360 / 90 * 1000 = 4000 ms per turn. A negative
        // target turns counter-clockwise.
        val targetAngle = if (!clockwiseRotation) -360.0f else 360.0f
        // The Job is stored so the stop branch can cancel the animation.
        rotationJob.value = launch {
            RotationAnimationCoroutine(rotationAngle, targetAngle, duration, isRotating)
        }
        launch {
            RotationStopCoroutine(
                totalRotationTime,
                onRotationStopped,
                isRotating,
                rotationJob
            )
        }
        return
    }
    if (!startRotation && isRotating.value) {
        val value = rotationJob.value
        // When no Job is stored, the safe call skips the cancel.
        value?.cancel()
        // The callback runs even when there was no Job to cancel.
        onRotationStopped.invoke()
    }
}

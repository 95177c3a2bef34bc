/*
 * Spins an Animatable angle in fixed steps. Each loop animates linearly from the current value to
 * that value plus anglePerLoop over singleLoopDuration milliseconds. The loop stops only when the
 * scope becomes inactive or an animation call throws.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.RotationAnimationCoroutine2(
    rotationAngle: Animatable<Float, AnimationVector1D>,
    anglePerLoop: Float,
    singleLoopDuration: Long,
    isRotating: MutableState<Boolean>
) {
    try {
        // Keep rotating by one step per loop until the scope is cancelled
        while (isActive) {
            // The angle keeps growing instead of wrapping: with anglePerLoop 360 it goes 0, 360,
            // 720 and so on.
            val targetValue = rotationAngle.value + anglePerLoop
            rotationAngle.animateTo(
                targetValue,
                tween(singleLoopDuration.toInt(), easing = androidx.compose.animation.core.LinearEasing)
            )
        }
    } finally {
        // This also runs on cancellation or on an exception, so isRotating is false whichever way
        // the loop exits.
        isRotating.value = false
    }
}

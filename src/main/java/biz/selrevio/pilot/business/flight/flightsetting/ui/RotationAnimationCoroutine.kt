/*
 * Spins an Animatable angle forward in equal linear steps until the coroutine stops, then clears
 * isRotating.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.RotationAnimationCoroutine(
    rotationAngle: Animatable<Float, AnimationVector1D>,
    anglePerLoop: Float,
    singleLoopDuration: Long,
    isRotating: MutableState<Boolean>
) {
    try {
        while (isActive) {
            // Each loop targets the current value plus anglePerLoop, so with 360 and 1000 ms the
            // value reaches 360, 720 and 1080 at one turn per second and never wraps.
            rotationAngle.animateTo(
                targetValue = rotationAngle.value + anglePerLoop,
                animationSpec = tween(

                    durationMillis = singleLoopDuration.toInt(),
                    delayMillis = 0,
                    easing = LinearEasing
                )
            )
        }
    } finally {
        // This runs on cancellation or failure as well, so isRotating is false once the loop ends.
        isRotating.value = false
    }
}

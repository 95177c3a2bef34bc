/*
 * Drives animatedColor from the voltage flags. With neither flag set it snaps to targetColor once
 * and returns; otherwise it blinks without end.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal suspend fun BlinkingColorEffect(
    isCriticalLowVoltage: Boolean,
    isLowVoltage: Boolean,
    targetColor: Color,
    animatedColor: Animatable<Color, AnimationVector4D>,
    twin: MutableState<Boolean>
) {
    if (!isCriticalLowVoltage && !isLowVoltage) {
        animatedColor.snapTo(targetColor)
        // Setting twin back to true makes any later blink begin on targetColor.
        twin.value = true
    } else while (true) {
        // Alternate between the target color and Color.Unspecified on every pass
        val color =
            if (twin.value) targetColor else Color.Unspecified
        twin.value = !twin.value
        // Each pass takes 500 ms, so one full on-off cycle lasts a second. The loop ends only when
        // the calling coroutine is cancelled.
        animatedColor.animateTo(color, tween(durationMillis = 500, delayMillis = 0))
    }
}

/*
 * Draws a pie-style gauge in the largest square centred in the draw area. A filled wedge in the
 * available colour sweeps clockwise from twelve o'clock by the animated angle, and the rest of the
 * circle is filled in the used colour.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class AngleArcDrawer (private val availableColor: Color, private val usedColor: Color, private val animatedAvailableAngle: State<Float>):Lambda<Unit>(1),Function1<DrawScope, Unit> {
    override fun invoke(composer: DrawScope) {
        // For a 200 x 120 area, the square side is 120, with left 40 and top 0.
        val side = minOf(composer.size.width, composer.size.height)
        val left = (composer.size.width - side) / 2f
        val top = (composer.size.height - side) / 2f
        val rect = androidx.compose.ui.geometry.Rect(left, top, left + side, side + top)
        // The angle is clamped to 0..360, so an animation that overshoots never sweeps past a full
        // circle or backwards.
        val angle = animatedAvailableAngle.value.coerceIn(0f, 360f)
        composer.drawArc(
            color = availableColor,
            startAngle = -90f,
            sweepAngle = angle,
            useCenter = true,
            topLeft = androidx.compose.ui.geometry.Offset(left, top),
            size = androidx.compose.ui.geometry.Size(rect.width, rect.height)
        )
        val position = 360f - angle
        // The used wedge starts where the available one ends. It is skipped when less than 0.1
        // degree remains, for example at 359.95 degrees.
        if (position > 0.1f) {
            composer.drawArc(
                color = usedColor,
                startAngle = angle + -90f,
                sweepAngle = position,
                useCenter = true,
                topLeft = androidx.compose.ui.geometry.Offset(left, top),
                size = androidx.compose.ui.geometry.Size(rect.width, rect.height)
            )
        }
    }
}

/*
 * Draw callback that outlines two red rectangles with the same stroke width, one spanning the low
 * start and end points and one spanning the high pair.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Lambda

class DrawCalibrationLines(
    private val startLowX: Float,
    private val startLowY: Float,
    private val endLowX: Float,
    private val endLowY: Float,
    private val strokeWidth: Float,
    private val startHighX: Float,
    private val startHighY: Float,
    private val endHighX: Float,
    private val endHighY: Float
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    /**
     * Each size is end minus start, so start (10, 20) and end (110, 70) give a 100 by 50 frame;
     * the stroke is centred on the outline, so half its width lies outside. The high frame is
     * drawn second and so covers the low one where they overlap.
     */
    override fun invoke(it: DrawScope) {
        // Outlined frame from the low start point to the low end point
        it.drawRect(
            Color.Red,
            Offset(
                startLowX
            ,
            startLowY
            ),
            Size(
                endLowX - startLowX,
                endLowY - startLowY
            ),
            style = Stroke(strokeWidth),
        )
        // Outlined frame from the high start point to the high end point
        it.drawRect(
            Color.Red,
            Offset(
                startHighX
            ,
            startHighY
            ),
            Size(
                endHighX - startHighX,
                endHighY - startHighY
            ),
            style = Stroke(strokeWidth),
        )
    }
}

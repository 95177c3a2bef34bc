package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.sp
import kotlin.math.min

/**
 * DrawScope extension to draw a single arc with a number in the center.
 *
 * @param strokeWidth Width of the arc stroke.
 * @param color Color of the arc and the number.
 * @param currentStartAngle Starting angle of the arc.
 * @param centerNumber Number to draw at the center.
 * @param textMeasurer TextMeasurer used to measure and draw text.
 * @param textSize Font size of the number, in sp.
 */
fun DrawScope.drawSingleArcWithCenterNumber(
    strokeWidth: Float,
    color: Color,
    currentStartAngle: Float,
    centerNumber: Int,
    textMeasurer: TextMeasurer,
    textSize: Float,
) {
    val canvasWidth = size.width
    val canvasHeight = size.height
    val arcCenter = Offset(canvasWidth / 2f, canvasHeight / 2f)
    // The stroke is limited to a quarter of the smaller canvas side
    val actualStroke = min(strokeWidth, min(canvasWidth, canvasHeight) / 4f)

    // Insetting by half the stroke keeps the stroke inside the canvas, and a 350-degree sweep
    // leaves a 10-degree gap. For a 200x100 canvas with strokeWidth 40, the stroke becomes min(40,
    // 25) = 25, and the arc box is 175x75 at (12.5, 12.5).
    drawArc(
        color = color,
        startAngle = currentStartAngle,
        sweepAngle = 350f,
        useCenter = false,
        topLeft = Offset(actualStroke / 2, actualStroke / 2),
        size = Size(canvasWidth - actualStroke, canvasHeight - actualStroke),
        style = Stroke(width = actualStroke)
    )

    // Draw the center number
    val textResult = textMeasurer.measure(
        text = centerNumber.toString(),
        style = TextStyle(
            color = color,
            fontSize = textSize.sp,
        )
    )
    // Shifting by half the measured size puts the number's centre on the canvas centre.
    drawText(
        textResult,
        topLeft = Offset(
            arcCenter.x - textResult.size.width / 2f,
            arcCenter.y - textResult.size.height / 2f
        )
    )
}

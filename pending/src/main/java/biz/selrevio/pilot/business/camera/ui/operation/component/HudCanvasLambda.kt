/*
 * Draws a head-up flight display on a Compose DrawScope: a speed tape and read-out box on the
 * left, a horizon driven by roll and pitch around a fixed aircraft marker in the middle, and an
 * altitude tape and box on the right, plus wind, ground-speed and above-sea-level text. Both
 * altitudes arrive as plain floats, while airspeed, ground speed, wind, attitude and the display
 * unit are read from State holders on every draw. Positions scale with the canvas size, and fixed
 * offsets are converted from dp through the captured Density. Missing telemetry falls back to
 * zero, and a zero airspeed, altitude or ASL value is shown as dashes.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.viewmodels.findRegexMatch
import hud.drawVerticalTape
import kotlin.jvm.internal.Lambda
import kotlin.math.cos
import kotlin.math.sin
import telemetry.Attitude
import telemetry.VfrHud
import uikit.formatAltitude
import uikit.formatSpeed
import app.logfile.SpeedUnit
import util.formatFloat
import wind.WindState

class HudCanvasLambda(
    private val altitude: Float,
    private val aslAltitude: Float,
    private val density: Density,
    private val vfrHudState: State<VfrHud?>,
    private val windState: State<WindState?>,
    private val attitudeState: State<Attitude?>,
    private val speedUnit: State<SpeedUnit>
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    /**
     * The parameter named composer is the DrawScope. Lines, boxes and circles are drawn through
     * it, while all text goes through its drawContext's native Android canvas, using a Paint built
     * for each label on every call.
     */
    override fun invoke(composer: DrawScope) {
        // Because each State's value is read inside the draw block, a change in these states
        // causes a redraw. A null VfrHud, WindState or Attitude turns the values taken from it
        // into 0.
        val airspeed =
            vfrHudState.value?.airspeed ?: 0.0f
        val groundSpeed =
            vfrHudState.value?.groundSpeed ?: 0.0f
        val windSpeed =
            windState.value?.speed ?: 0.0f
        val roll =
            attitudeState.value?.roll ?: 0.0f
        val pitch =
            attitudeState.value?.pitch ?: 0.0f
        val unit =
            speedUnit.value
        // Layout by fractions: on a 1000 x 800 canvas the speed tape sits at x 300, the centre at
        // x 500 and the altitude tape at x 700, centerY is 400, and both tapes run from y 80 to y
        // 720.
        val width =
            composer.size.width
        val height =
            composer.size.height
        val speedTapeX =
            width * 0.3f
        val centerX =
            width * 0.5f
        val altitudeTapeX =
            width * 0.7f
        val centerY =
            height / 2f
        val tapeTop =
            height * 0.1f
        val tapeBottom =
            height * 0.9f
        // panelSpacing is the gap between each tape and its read-out box, used on both the speed
        // side and the altitude side.
        val panelSpacing =
            with(density) { OperationDimens.panelSpacing.toPx() }
        val lineWidth =
            with(density) { 1.dp.toPx() }

        // Speed tape on the left
        composer.drawLine(
            Color.Green,
            Offset(speedTapeX, tapeTop),
            Offset(speedTapeX, tapeBottom),
            lineWidth
        )
        // The tape value is the numeric part of the formatted speed, so it follows the chosen
        // unit. A formatted text such as "36.0 km/h" would give 36.0. An airspeed of exactly zero,
        // no match, or a match that does not parse all give 0.
        val speedTapeValue =
            if (airspeed == 0.0f) 0.0f
            else findRegexMatch("\\d+\\.?\\d*", formatSpeed(airspeed, unit))?.value?.toFloatOrNull() ?: 0.0f
        // The speed tape is drawn at its x position with 1.0, 4.0 and true, while the altitude
        // tape passes 5.0, 20.0 and false. All dp sizes are converted to pixels before the call.
        drawVerticalTape(
            composer,
            speedTapeX,
            tapeTop,
            tapeBottom,
            speedTapeValue,
            1.0f,
            4.0f,
            true,
            with(density) { OperationDimens.rulerLongTick.toPx() },
            with(density) { OperationDimens.rulerShortTick.toPx() },
            with(density) { OperationDimens.rulerTextSize.toPx() },
            with(density) { OperationDimens.mediumTextSize.toPx() },
            with(density) { OperationDimens.rulerTextPadding.toPx() },
            with(density) { OperationDimens.rulerTickGap.toPx() },
            density
        )

        // Speed read-out box
        val speedBoxWidth =
            with(density) { OperationDimens.altitudeBoxWidth.toPx() }
        val speedBoxHeight =
            with(density) { OperationDimens.speedBoxHeight.toPx() }
        // The box's right edge sits panelSpacing to the left of the speed tape, and the box
        // reaches further left by its width. With the tape at x 300, 12 px spacing and an 80 px
        // width, it spans x 208 to 288. The width reuses the altitude box width, so both read-out
        // boxes are equally wide.
        val speedLineStart =
            speedTapeX - panelSpacing
        val speedBoxLeft =
            speedLineStart - speedBoxWidth
        val speedBoxHalfHeight =
            speedBoxHeight / 2f
        // The box is centred on centerY, the same height as the horizon's rest position and the
        // aircraft marker.
        val speedBoxTop =
            centerY - speedBoxHalfHeight
        val boxCorner =
            with(density) { 8.dp.toPx() }
        composer.drawRoundRect(
            Color.Green,
            Offset(speedBoxLeft, speedBoxTop),
            Size(speedBoxWidth, speedBoxHeight),
            CornerRadius(boxCorner, boxCorner),
            Stroke(width = lineWidth)
        )
        // The read-out shows "--" for an airspeed of exactly zero. Otherwise it shows the numeric
        // part of the formatted speed, or the whole formatted text if the pattern finds nothing.
        val speedText =
            if (airspeed == 0.0f) "--"
            else formatSpeed(airspeed, unit).let { findRegexMatch("\\d+\\.?\\d*", it)?.value ?: it }
        val speedCanvas =
            composer.drawContext.canvas.nativeCanvas
        val speedPaint = Paint().apply {
            color = android.graphics.Color.GREEN
            textSize = with(density) { OperationDimens.largeTextSize.toPx() }
            isFakeBoldText = true
            textAlign = Paint.Align.RIGHT
            isAntiAlias = true
        }
        // The text is right-aligned 2dp inside the box's right edge, with its baseline 7dp below
        // the box's vertical centre.
        speedCanvas.drawText(
            speedText,
            speedBoxLeft + speedBoxWidth - with(density) { 2.dp.toPx() },
            with(density) { 7.dp.toPx() } + (speedBoxTop + speedBoxHalfHeight),
            speedPaint
        )
        val iasCanvas =
            composer.drawContext.canvas.nativeCanvas
        val iasPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
        // The IAS label sits in the box's top-left corner, 4dp in, with its baseline 12dp below
        // the top.
        iasCanvas.drawText(
            "IAS",
            with(density) { 4.dp.toPx() } + speedBoxLeft,
            with(density) { 12.dp.toPx() } + speedBoxTop,
            iasPaint
        )
        val speedUnitCanvas =
            composer.drawContext.canvas.nativeCanvas
        val speedUnitText =
            unit.unit
        val speedUnitPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
        // The unit label, taken from the SpeedUnit's unit text, sits bottom-left with its baseline
        // 5dp above the box bottom.
        speedUnitCanvas.drawText(
            speedUnitText,
            with(density) { 4.dp.toPx() } + speedBoxLeft,
            speedBoxTop + speedBoxHeight - with(density) { 5.dp.toPx() },
            speedUnitPaint
        )
        // This connector runs from the box's right edge across panelSpacing to the tape, at
        // centerY.
        composer.drawLine(
            Color.Green,
            Offset(speedLineStart, centerY),
            Offset(speedTapeX, centerY),
            lineWidth
        )

        // Attitude indicator: horizon rotated by roll and shifted by pitch
        val horizonGap =
            with(density) { OperationDimens.horizonGap.toPx() }
        val horizonCircleRadius =
            with(density) { OperationDimens.horizonCircleRadius.toPx() }
        // Pitch moves the horizon by 200 px per unit. For example, a pitch of 0.1 gives 20 px,
        // which is downward on screen when roll is 0, since y grows downward.
        val pitchOffset =
            200.0f * pitch
        // cos and sin take radians, so roll is used as radians. It is negated before use, so the
        // horizon turns against the sign of the roll value.
        val rollAngle =
            (-roll).toDouble()
        val cosRoll =
            cos(rollAngle).toFloat()
        val sinRoll =
            sin(rollAngle).toFloat()
        // The horizon is two segments along the local x axis, from ±speedTapeX/2 to ±horizonGap/2,
        // leaving a gap across the centre. Each point (x, 0) is rotated to (x·cos, x·sin), shifted
        // by the pitch offset along the rotated vertical (−offset·sin, offset·cos), and then moved
        // to the canvas centre.
        val leftOuter =
            -speedTapeX / 2f
        val leftInner =
            -horizonGap / 2f
        val rightInner =
            horizonGap / 2f
        val rightOuter =
            speedTapeX / 2f
        // Worked example: with roll 0 and pitch 0.1, pitchX is 0 and pitchY is 20, so both
        // segments stay level 20 px below the centre. On a 1000 px wide canvas the left one runs
        // from x 350 inward.
        val pitchX =
            pitchOffset * sinRoll
        val pitchY =
            pitchOffset * cosRoll
        composer.drawLine(
            Color.Cyan,
            Offset(leftOuter * cosRoll - pitchX + centerX, leftOuter * sinRoll + pitchY + centerY),
            Offset(leftInner * cosRoll - pitchX + centerX, leftInner * sinRoll + pitchY + centerY),
            lineWidth
        )
        composer.drawLine(
            Color.Cyan,
            Offset(rightInner * cosRoll - pitchX + centerX, rightInner * sinRoll + pitchY + centerY),
            Offset(rightOuter * cosRoll - pitchX + centerX, rightOuter * sinRoll + pitchY + centerY),
            lineWidth
        )
        // Rotating the local origin leaves only the pitch shift, so this point is the midpoint of
        // the horizon line, where the circle is centred.
        val horizonCenterX =
            cosRoll * 0.0f - pitchX + centerX
        val horizonCenterY =
            sinRoll * 0.0f + pitchY + centerY
        composer.drawCircle(
            Color.Cyan,
            horizonCircleRadius,
            Offset(horizonCenterX, horizonCenterY),
            style = Stroke(width = lineWidth)
        )
        val circleEdge =
            with(density) { OperationDimens.horizonCircleRadius.toPx() }
        // A thicker line joins the circle to the fixed centre. It starts at the circle's bottom
        // edge when pitch is negative, and at its top edge otherwise. circleEdge equals the circle
        // radius.
        composer.drawLine(
            Color.Cyan,
            Offset(horizonCenterX, if (pitch < 0.0f) horizonCenterY + circleEdge else horizonCenterY - circleEdge),
            Offset(centerX, centerY),
            with(density) { 1.5.dp.toPx() }
        )

        // Fixed aircraft reference
        val centerLineHalfLength =
            with(density) { OperationDimens.centerLineHalfLength.toPx() }
        // The fixed aircraft marker, a level line and a filled dot at the canvas centre, is drawn
        // after the horizon so it stays on top of it.
        composer.drawLine(
            Color.Green,
            Offset(centerX - centerLineHalfLength, centerY),
            Offset(centerLineHalfLength + centerX, centerY),
            lineWidth
        )
        composer.drawCircle(
            Color.Green,
            with(density) { OperationDimens.centerDotRadius.toPx() },
            Offset(centerX, centerY)
        )

        // Altitude tape on the right
        composer.drawLine(
            Color.Green,
            Offset(altitudeTapeX, tapeTop),
            Offset(altitudeTapeX, tapeBottom),
            lineWidth
        )
        // The altitude is first turned into text with formatFloat(altitude, 1) and parsed back,
        // and that text must parse as a Float, because toFloat throws otherwise. It is then
        // formatted for the unit, and its numeric part feeds the tape. An altitude of exactly
        // zero, or no usable match, gives 0.
        val altitudeTapeValue =
            if (altitude == 0.0f) 0.0f
            else findRegexMatch(
                "\\d+\\.?\\d*",
                formatAltitude(formatFloat(altitude, 1).toFloat(), unit)
            )?.value?.toFloatOrNull() ?: 0.0f
        drawVerticalTape(
            composer,
            altitudeTapeX,
            tapeTop,
            tapeBottom,
            altitudeTapeValue,
            5.0f,
            20.0f,
            false,
            with(density) { OperationDimens.rulerLongTick.toPx() },
            with(density) { OperationDimens.rulerShortTick.toPx() },
            with(density) { OperationDimens.rulerTextSize.toPx() },
            with(density) { OperationDimens.mediumTextSize.toPx() },
            with(density) { OperationDimens.rulerTextPadding.toPx() },
            with(density) { OperationDimens.rulerTickGap.toPx() },
            density
        )

        // Altitude read-out box
        val altitudeBoxWidth =
            with(density) { OperationDimens.altitudeBoxWidth.toPx() }
        val altitudeBoxHeight =
            with(density) { OperationDimens.altitudeBoxHeight.toPx() }
        // The altitude box mirrors the speed box on the right. Its left edge sits panelSpacing
        // past the altitude tape, so with the tape at x 700, 12 px spacing and an 80 px width, it
        // spans x 712 to 792.
        val altitudeBoxLeft =
            altitudeTapeX + panelSpacing
        val altitudeBoxHalfHeight =
            altitudeBoxHeight / 2f
        val altitudeBoxTop =
            centerY - altitudeBoxHalfHeight
        val altitudeBoxCorner =
            with(density) { 8.dp.toPx() }
        composer.drawRoundRect(
            Color.Green,
            Offset(altitudeBoxLeft, altitudeBoxTop),
            Size(altitudeBoxWidth, altitudeBoxHeight),
            CornerRadius(altitudeBoxCorner, altitudeBoxCorner),
            Stroke(width = lineWidth)
        )
        // The read-out shows "--" for an altitude of exactly zero. Otherwise it shows the numeric
        // part of the formatted altitude, or the full text when the pattern finds nothing.
        val altitudeText =
            if (altitude == 0.0f) "--"
            else formatAltitude(formatFloat(altitude, 1).toFloat(), unit).let {
                findRegexMatch("\\d+\\.?\\d*", it)?.value ?: it
            }
        val altitudeCanvas =
            composer.drawContext.canvas.nativeCanvas
        val altitudePaint =
            Paint().apply {
                color = android.graphics.Color.GREEN
                textSize = with(density) { OperationDimens.largeTextSize.toPx() }
                isFakeBoldText = true
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
        // The text is left-aligned 2dp inside the box, with its baseline 7dp below the box's
        // vertical centre, mirroring the speed read-out.
        altitudeCanvas.drawText(
            altitudeText,
            with(density) { 2.dp.toPx() } + altitudeBoxLeft,
            with(density) { 7.dp.toPx() } + (altitudeBoxTop + altitudeBoxHalfHeight),
            altitudePaint
        )
        val altitudeBoxRight =
            altitudeBoxLeft + altitudeBoxWidth
        val altLabelCanvas =
            composer.drawContext.canvas.nativeCanvas
        val altLabelPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.RIGHT
                isAntiAlias = true
            }
        // The ALT label is right-aligned 4dp inside the box's right edge, with its baseline 12dp
        // below the top.
        altLabelCanvas.drawText(
            "ALT",
            altitudeBoxRight - with(density) { 4.dp.toPx() },
            with(density) { 12.dp.toPx() } + altitudeBoxTop,
            altLabelPaint
        )
        val altitudeUnitCanvas =
            composer.drawContext.canvas.nativeCanvas
        // The altitude unit is derived from the speed unit: metric speeds give metres and MPH
        // gives feet. As an expression, this when must cover every SpeedUnit value to compile, so
        // a new unit needs a branch here.
        val altitudeUnitText = when (unit) {
            SpeedUnit.MS, SpeedUnit.KMH -> "m"
            SpeedUnit.MPH -> "ft"
        }
        val altitudeUnitPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.RIGHT
            }
        altitudeUnitCanvas.drawText(
            altitudeUnitText,
            altitudeBoxRight - with(density) { 4.dp.toPx() },
            altitudeBoxTop + altitudeBoxHeight - with(density) { 5.dp.toPx() },
            altitudeUnitPaint
        )
        // This connector runs from the altitude tape to the box's left edge, at centerY.
        composer.drawLine(
            Color.Green,
            Offset(altitudeTapeX, centerY),
            Offset(altitudeBoxLeft, centerY),
            lineWidth
        )

        // Wind, ground speed and ASL read-outs
        val windText = "WS ${formatSpeed(windSpeed, unit)}"
        // The wind text is placed 4dp inside the speed box's left edge, with its baseline 8dp
        // above the box top. Unlike the airspeed read-out, a zero wind speed is formatted normally
        // rather than shown as dashes.
        val windCanvas =
            composer.drawContext.canvas.nativeCanvas
        val windPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
        windCanvas.drawText(
            windText,
            with(density) { 4.dp.toPx() } + speedBoxLeft,
            speedBoxTop - with(density) { 8.dp.toPx() },
            windPaint
        )
        val groundSpeedCanvas =
            composer.drawContext.canvas.nativeCanvas
        val groundSpeedText =
            "GS ${formatSpeed(groundSpeed, unit)}"
        val groundSpeedPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
        // The ground-speed text shares the wind text's left edge, with its baseline 48dp below the
        // speed box top. A zero value is also formatted normally here.
        groundSpeedCanvas.drawText(
            groundSpeedText,
            with(density) { 4.dp.toPx() } + speedBoxLeft,
            with(density) { 48.dp.toPx() } + speedBoxTop,
            groundSpeedPaint
        )
        // The ASL text shows "ASL --" for exactly zero. Otherwise it formats the value like the
        // altitude read-out, but keeps the whole formatted text instead of only its number.
        val aslText =
            if (aslAltitude == 0.0f) "ASL --" else "ASL ${formatAltitude(formatFloat(aslAltitude,
                1
            ).toFloat(), unit)}"
        val aslCanvas =
            composer.drawContext.canvas.nativeCanvas
        val aslPaint =
            Paint().apply {
                color = android.graphics.Color.CYAN
                textSize = with(density) { OperationDimens.mediumTextSize.toPx() }
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }
        // The ASL text is centred 50dp to the right of the altitude tape, with its baseline 10dp
        // below the tape's bottom end.
        aslCanvas.drawText(
            aslText,
            with(density) { 50.dp.toPx() } + altitudeTapeX,
            with(density) { 10.dp.toPx() } + tapeBottom,
            aslPaint
        )
    }
}

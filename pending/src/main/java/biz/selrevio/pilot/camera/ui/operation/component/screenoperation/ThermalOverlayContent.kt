/*
 * Draws a thermal measurement rectangle and its toolbar inside a ConstraintLayout scope, as a
 * composable function object whose inputs all come from the caller. While a drag is in progress
 * the rectangle follows the shared dragStarOffset and offset states. Otherwise it is placed from
 * rectTemperature's pixel bounds and shows hottest and coldest point markers. When rectTemperature
 * exists, a toolbar below the rectangle offers close, a full-screen toggle and a warning-threshold
 * chip that opens ThermalWarnDropdown. Apart from two remembered values, all state belongs to the
 * caller, which learns of actions through the MutableStates written here and the callbacks.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import com.reebot.unigcs.R
import kotlin.math.abs
import kotlin.math.min
import l9.ThermalRange
import app.camera.RectTemperature
import org.slf4j.helpers.w
import app.ui.screens.TemperatureMarker

class ThermalOverlayContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val rectTemperature: RectTemperature?,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val screenWidthDp: Float,
    private val screenHeightDp: Float,
    private val onRectClose: () -> Unit,
    private val thermalMeasureFullScreen: MutableState<Boolean>,
    private val onRectMeasure: (Boolean) -> Unit,
    private val size: MutableState<IntSize>,
    private val prevMeasureRect: MutableState<Rect?>,
    private val thermalWarnEnable: Boolean,
    private val thermalThreshold: Float,
    private val thermalRange: ThermalRange,
    private val onThermalThresholdChange: (Float) -> Unit,
    private val onThermalWarnEnable: (Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Resets the scope's reference bookkeeping so that createRefs below starts from a fresh
        // set on each recomposition.
        scope.reset()
        with(scope) {
            // boxRef pins the rectangle to the parent's top-left corner, so the pixel offsets
            // below act as absolute positions within the layout.
            val (boxRef, rowRef) = createRefs()
            Box(modifier = Modifier
                .constrainAs(boxRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .offset(
                    x = with(LocalDensity.current) {
                        // A nonzero drag start means a drag is in progress. The left edge is the
                        // smaller x of the start and current points, so dragging leftward still
                        // gives a box with positive width; for example, start x 200 px and current
                        // x 80 px give a left edge of 80 px.
                        if (dragStarOffset.value != Offset.Zero) {
                            min(dragStarOffset.value.x, offset.value.x).toDp()
                        } else {
                            // With no drag, the measured rectangle's pixel x is used, or 0 when
                            // there is no measurement.
                            rectTemperature?.x?.toDp() ?: 0.dp
                        }
                    },
                    y = with(LocalDensity.current) {
                        if (dragStarOffset.value != Offset.Zero) {
                            min(dragStarOffset.value.y, offset.value.y).toDp()
                        } else {
                            rectTemperature?.y?.toDp() ?: 0.dp
                        }
                    }
                )
                .border(
                    BorderStroke(2.dp, Color.Green),
                    shape = RectangleShape,
                ).size(
                    with(LocalDensity.current) {
                        // The size is the absolute distance between the start and current points,
                        // converted to dp; for example, start (200,150) and current (80,300) give
                        // 120 × 150 px. This branch is keyed on offset, while the position above
                        // is keyed on dragStarOffset.
                        if (offset.value != Offset.Zero) {
                            Size(
                                abs(offset.value.x - dragStarOffset.value.x),
                                abs(offset.value.y - dragStarOffset.value.y)
                            ).toDpSize()
                        } else if (rectTemperature != null) {
                            // Otherwise the box spans from x,y to endX,endY of the measurement in
                            // pixels. With neither source, the box has zero size but is still
                            // placed at the resolved offset.
                            Size(
                                (rectTemperature.endX - rectTemperature.x).toFloat(),
                                (rectTemperature.endY - rectTemperature.y).toFloat()
                            ).toDpSize()
                        } else {
                            Size(0f, 0f).toDpSize()
                        }
                    }
                )
            ) {
                // Markers appear only for a finished measurement, not while a new rectangle is
                // being dragged.
                if (rectTemperature != null && (dragStarOffset.value == Offset.Zero)) {
                    // Marker offsets are relative to the box origin, so the rectangle's x,y is
                    // subtracted and the result shifted 4.dp up and left; for example, x 100 px
                    // and maxTempX 130 px give 30 px before that shift.
                    TemperatureMarker(
                        R.drawable.ic_temp_high,
                        rectTemperature.maxTemp,
                        Modifier
                            .offset(
                                x = with(LocalDensity.current) { (rectTemperature.maxTempX - rectTemperature.x).toDp() } - 4.dp,
                                y = with(LocalDensity.current) { (rectTemperature.maxTempY - rectTemperature.y).toDp() } - 4.dp
                            ),
                        MaterialTheme.colorScheme.primary
                    )
                    // Uses the same relative placement for the coldest point.
                    TemperatureMarker(
                        R.drawable.ic_temp_low,
                        rectTemperature.minTemp,
                        Modifier
                            .offset(
                                x = with(LocalDensity.current) { (rectTemperature.minTempX - rectTemperature.x).toDp() } - 4.dp,
                                y = with(LocalDensity.current) { (rectTemperature.minTempY - rectTemperature.y).toDp() } - 4.dp
                            ),
                        MaterialTheme.colorScheme.primary
                    )
                }
            }
            // The toolbar exists only when there is a measurement result. expand and the measured
            // toolbar width are remembered across recompositions of this block.
            if (rectTemperature != null) {
                var expand by remember { mutableStateOf(false) }
                val bottomRightY = remember {
                    mutableIntStateOf(0)
                }
                // The width is recorded after layout, so the first composition sees 0 and the
                // right-edge clamp below only takes effect on a later recomposition.
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .onGloballyPositioned { layoutCoordinates ->
                            bottomRightY.intValue = layoutCoordinates.size.width
                        }
                        .offset(
                            x = with(LocalDensity.current) {
                                // While dragging, the toolbar lines up with the drag start x, not
                                // with the box's left edge, which is the smaller of the two x
                                // values.
                                if (dragStarOffset.value != Offset.Zero) {
                                    dragStarOffset.value.x.toDp()
                                } else {
                                    val ltX = rectTemperature.x.toFloat().toDp()
                                    val width = bottomRightY.intValue
                                    // Keep the toolbar inside the screen's right edge
                                    if (width.toDp() + ltX > screenWidthDp.dp) {
                                        // For example, with a 360dp screen, a 300dp left edge and
                                        // a 100dp toolbar, 400 > 360, so x becomes 360 − 100 − 4 =
                                        // 256dp.
                                        screenWidthDp.dp - width.toDp() - 4.dp
                                    } else {
                                        ltX
                                    }
                                }
                            },
                            y = with(LocalDensity.current) {
                                // While there is a current drag point, the toolbar sits 2dp below
                                // that point's y.
                                if (offset.value != Offset.Zero) {
                                    offset.value.y.toDp() + 2.dp
                                } else {
                                    val bottomY = rectTemperature.endY.toFloat().toDp() + 2.dp
                                    // Move the toolbar up when it would leave the screen's bottom edge
                                    if (bottomY > screenHeightDp.dp) {
                                        // The 32.dp lift exceeds the 24.dp row height; for
                                        // example, with a 640dp screen and endY 650dp, bottomY is
                                        // 652dp, which is too low, so the toolbar goes to 620dp.
                                        bottomY - 32.dp
                                    } else {
                                        bottomY
                                    }
                                }
                            }
                        )
                        .background(
                            color = MaterialTheme.colorScheme.onSurface.copy(0.4f),
                            shape = MaterialTheme.shapes.extraSmall
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Close first notifies the caller, then clears the full-screen flag, so the
                    // next rectangle starts in normal mode.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = {
                                this@ThermalOverlayContent.onRectClose.invoke()
                                this@ThermalOverlayContent.thermalMeasureFullScreen.value = false
                            })
                            .padding(horizontal = 4.dp)
                    )
                    // The icon only reflects the caller-owned flag; this click does not set the
                    // flag itself and only calls onRectMeasure.
                    Icon(
                        painter = if (thermalMeasureFullScreen.value == true) {
                            painterResource(
                                id = R.drawable.ic_fullscreen_exit
                            )
                        } else {
                            painterResource(
                                id = R.drawable.ic_fullscreen
                            )
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = {
                                if (thermalMeasureFullScreen.value != true) {
                                    // Before entering full-screen, this records a rectangle
                                    // covering the whole size state, from (0,0) to width × height
                                    // in pixels, and then calls onRectMeasure with true.
                                    prevMeasureRect.value =
                                        Rect(
                                            0f,
                                            0f,
                                            size.value.width.toFloat(),
                                            size.value.height.toFloat()
                                        )
                                    this@ThermalOverlayContent.onRectMeasure(true)
                                } else {
                                    this@ThermalOverlayContent.onRectMeasure(
                                        false
                                    )
                                }
                            })
                            .padding(horizontal = 4.dp)
                    )
                    // The warning chip fills the rest of the toolbar width, and a tap on it sets
                    // expand so the dropdown opens.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                start = 4.dp
                            )
                            .background(
                                color = if (thermalWarnEnable && (thermalThreshold < rectTemperature.maxTemp)) {
                                    // The chip is highlighted only when warnings are on and the
                                    // threshold is strictly below the hottest reading; for
                                    // example, a threshold of 60.0 with a max of 72.5 is
                                    // highlighted, while equal values are not.
                                    colorResource(id = R.color.flight_crt_low_volt)
                                        .copy(alpha = 0.8f)
                                } else {
                                    Color.Transparent
                                },
                                shape = MaterialTheme.shapes.extraSmall
                            )
                            .clickable(
                                onClick = { expand = true },
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_thermal_warn),
                            contentDescription = null
                        )
                        // Shows the threshold with one decimal, formatted in the default locale,
                        // followed by the degree Celsius sign, or "--" when warnings are off. The
                        // fixed 54.dp width keeps the chip from resizing as the value changes.
                        Text(
                            text = if (thermalWarnEnable) {
                                "${
                                    String.format(
                                        "%.1f",
                                        thermalThreshold
                                    )
                                }\u2103"
                            } else {
                                "--"
                            },
                            modifier = Modifier
                                .width(54.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    w(
                        expand,
                        {
                            // This is the only place expand goes back to false; the chip tap above
                            // is the only place it becomes true.
                            expand = false
                        },
                        AnchorPosition.BOTTOM_CENTER,
                        DpOffset(0.dp, 2.dp),
                        0.dp,
                        0.dp,
                        0.dp,
                        MaterialTheme.shapes.extraSmall,
                        MaterialTheme.colorScheme.onSurface.copy(0.4f)
                    ) {
                        // The dropdown receives the current threshold, range and enabled flag as
                        // plain values. Edits reach the caller only through the two callbacks, and
                        // this overlay shows them after it is recomposed with the new values.
                        ThermalWarnDropdown(
                            thermalThreshold = thermalThreshold,
                            thermalRange = thermalRange,
                            onThermalThreshold = onThermalThresholdChange,
                            thermalWarnEnable = thermalWarnEnable,
                            onThermalWarnEnable = onThermalWarnEnable
                        )
                    }
                }
            }
        }
    }

}

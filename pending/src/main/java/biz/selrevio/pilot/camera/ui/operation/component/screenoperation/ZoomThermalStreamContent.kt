/*
 * Draws the thermal measurement overlay on the video stream and the toolbar that goes with it.
 * While a drag is in progress, the green rectangle follows the shared dragStartOffset and offset
 * states. Otherwise it shows the last measured RectTemperature, with markers at its hottest and
 * coldest pixels. The toolbar appears only once a measurement exists. Its buttons close the
 * rectangle, switch between full-area and previous-rectangle measurement through
 * thermalMeasureFullScreen and prevMeasureRect, and open the warning threshold settings.
 * ZoomThermalDragEnd resets both drag offsets to Offset.Unspecified, which is how this view tells
 * a live drag from a finished one.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import app.camera.RectTemperature
import com.reebot.unigcs.R
import org.slf4j.helpers.g_2
import kotlin.math.abs
import kotlin.math.min

/**
 * 热红外视频流操作视图
 */
@Composable
fun ZoomThermalStreamOperation(
    rectTemperature: RectTemperature?,
    dragStartOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    size: MutableState<Size>,
    prevMeasureRect: MutableState<Rect?>,
    thermalMeasureFullScreen: MutableState<Boolean>,
    screenWidthDp: Dp,
    screenHeightDp: Dp,
    thermalWarnEnable: Boolean,
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onRectClose: () -> Unit,
    onRectMeasure: (Rect) -> Unit,
    onThermalThresholdChange: (Float) -> Unit,
    onThermalWarnEnable: (Boolean) -> Unit
) {
    ConstraintLayout {
        val (rectRef, popupRef) = createRefs()

        // Measurement rectangle: follows the current drag, otherwise the last measured rectangle
        Box(
            modifier = Modifier
                .constrainAs(rectRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .offset(
                    with(LocalDensity.current) {
                        // During a drag the left edge is the smaller of the start and current x,
                        // so dragging leftwards also works. For example, a start of (300,100) and
                        // a current point of (200,160) give a top-left of (200,100) px, converted
                        // to dp.
                        if (dragStartOffset.value != Offset.Unspecified) {
                            min(dragStartOffset.value.x, offset.value.x).toDp()
                        } else {
                            // With no drag, the position comes from the measured rectangle in
                            // pixels, or 0 dp when there is none.
                            rectTemperature?.startX?.toDp() ?: 0.dp
                        }
                    },
                    with(LocalDensity.current) {
                        if (dragStartOffset.value != Offset.Unspecified) {
                            min(dragStartOffset.value.y, offset.value.y).toDp()
                        } else {
                            rectTemperature?.startY?.toDp() ?: 0.dp
                        }
                    }
                )
                .border(BorderStroke(2.dp, Color.Green))
                .size(
                    with(LocalDensity.current) {
                        // Width and height are absolute differences, so the 300→200 drag above
                        // yields 100×60 px whatever the drag direction.
                        if (offset.value != Offset.Unspecified) {
                            Size(
                                abs(offset.value.x - dragStartOffset.value.x),
                                abs(offset.value.y - dragStartOffset.value.y)
                            ).toDpSize()
                        } else if (rectTemperature != null) {
                            Size(
                                (rectTemperature.endX - rectTemperature.startX).toFloat(),
                                (rectTemperature.endY - rectTemperature.startY).toFloat()
                            ).toDpSize()
                        } else {
                            // With neither a drag nor a measurement, the box has zero size, so
                            // only its border state remains and nothing visible is drawn.
                            Size(0f, 0f).toDpSize()
                        }
                    }
                )
        ) {
            // Markers are hidden while dragging, because the measured coordinates no longer match
            // the rectangle being drawn.
            if (rectTemperature != null && dragStartOffset.value == Offset.Unspecified) {
                // Marker offsets are relative to the rectangle's top-left, minus 4 dp. For
                // example, maxX 150 and startX 100 give 50 px converted to dp, then minus 4 dp.
                TemperaturePoint(
                    R.drawable.ic_temp_high,
                    rectTemperature.maxTemperature,
                    Modifier.offset(
                        with(LocalDensity.current) { (rectTemperature.maxX - rectTemperature.startX).toDp() } - 4.dp,
                        with(LocalDensity.current) { (rectTemperature.maxY - rectTemperature.startY).toDp() } - 4.dp
                    ),
                    MaterialTheme.colorScheme.primary
                )
                TemperaturePoint(
                    R.drawable.ic_temp_low,
                    rectTemperature.minTemperature,
                    Modifier.offset(
                        with(LocalDensity.current) { (rectTemperature.minX - rectTemperature.startX).toDp() } - 4.dp,
                        with(LocalDensity.current) { (rectTemperature.minY - rectTemperature.startY).toDp() } - 4.dp
                    ),
                    MaterialTheme.colorScheme.primary
                )
            }
        }

        // Toolbar below the rectangle: close, full screen and temperature warning
        if (rectTemperature != null) {
            // Both states are remembered inside this branch, so they are dropped whenever
            // rectTemperature becomes null and start fresh when a measurement returns.
            val warnMenuExpanded = remember { mutableStateOf(false) }
            // The width stays 0 until onSizeChanged reports the measured Row width, so the
            // right-edge clamp below only takes effect on the recomposition that follows.
            val toolbarWidth = remember { mutableIntStateOf(0) }
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .onSizeChanged { toolbarWidth.intValue = it.width }
                    .offset(
                        with(LocalDensity.current) {
                            // While dragging, the toolbar x follows the drag start point, not the
                            // rectangle's left edge.
                            if (dragStartOffset.value != Offset.Unspecified) {
                                dragStartOffset.value.x.toDp()
                            } else {
                                var toolbarX = rectTemperature.startX.toFloat().toDp()
                                // Keep the toolbar inside the screen on the right side
                                if (toolbarWidth.intValue.toDp() + toolbarX > screenWidthDp) {
                                    toolbarX = screenWidthDp - toolbarWidth.intValue.toDp() - 4.dp
                                }
                                toolbarX
                            }
                        },
                        with(LocalDensity.current) {
                            if (offset.value != Offset.Unspecified) {
                                // During a drag the toolbar sits 2 dp under the current pointer y.
                                offset.value.y.toDp() + 2.dp
                            } else {
                                var toolbarY = rectTemperature.endY.toFloat().toDp() + 2.dp
                                // When the toolbar would start below the screen height, it is
                                // moved up by 32 dp.
                                if (toolbarY > screenHeightDp) {
                                    toolbarY += (-32).dp
                                }
                                toolbarY
                            }
                        }
                    )
                    .background(
                        MaterialTheme.colorScheme.surfaceDim.copy(alpha = 0.4f),
                        MaterialTheme.shapes.extraSmall
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Closing also clears the full-screen flag, so the next measurement
                            // starts in rectangle mode.
                            onRectClose()
                            thermalMeasureFullScreen.value = false
                        }
                        .padding(horizontal = 4.dp)
                )
                Icon(
                    if (thermalMeasureFullScreen.value) {
                        painterResource(R.drawable.ic_fullscreen_exit)
                    } else {
                        painterResource(R.drawable.ic_fullscreen)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Entering full screen measures the whole stream area,
                            // Rect(Offset.Zero, size.value). Leaving it re-measures the rectangle
                            // saved by the drag handler. If none was saved, nothing is reported.
                            thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value
                            if (thermalMeasureFullScreen.value) {
                                onRectMeasure(Rect(Offset.Zero, size.value))
                            } else {
                                prevMeasureRect.value?.let { onRectMeasure(it) }
                            }
                        }
                        .padding(horizontal = 4.dp)
                )
                Row(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .padding(start = 4.dp)
                        .background(
                            if (thermalWarnEnable && thermalThreshold < rectTemperature.maxTemperature) {
                                colorResource(R.color.flight_crt_low_volt).copy(alpha = 0.8f)
                            } else {
                                Color.Transparent
                            },
                            MaterialTheme.shapes.extraSmall
                        )
                        .clickable { warnMenuExpanded.value = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painterResource(R.drawable.ic_thermal_warn), contentDescription = null)
                    val thresholdText = if (thermalWarnEnable) {
                        // This formats to one decimal with the default locale, followed by the
                        // degrees Celsius sign. For example, 36.54 becomes "36.5℃".
                        String.format("%.1f", thermalThreshold) + "\u2103"
                    } else {
                        "--"
                    }
                    Text(
                        text = thresholdText,
                        modifier = Modifier.width(54.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The expanded flag and a lambda that clears it are passed in, and the threshold
                // settings are supplied as the trailing content.
                g_2.w(
                    warnMenuExpanded.value,
                    { warnMenuExpanded.value = false },
                    AnchorPosition.BOTTOM_CENTER,
                    DpOffset(0.dp, 2.dp),
                    0.dp,
                    0.dp,
                    0.dp,
                    MaterialTheme.shapes.extraSmall,
                    MaterialTheme.colorScheme.surfaceDim.copy(alpha = 0.4f)
                ) {
                    ThermalWarnSettingContent(
                        thermalThreshold,
                        thermalRange,
                        onThermalThresholdChange,
                        thermalWarnEnable,
                        onThermalWarnEnable
                    )
                }
            }
        }
    }
}

/*
 * Draws a green-bordered thermal measurement rectangle and, once a measured result exists, a small
 * menu row below it. While a drag is in progress (dragStarOffset is specified), the box spans from
 * the drag start to the current pointer offset. Otherwise the box takes its pixel bounds from
 * rectTemperature and shows the max and min temperature marks inside it. The menu closes the rect,
 * toggles full-screen measurement and opens a popup for the warning threshold. All MutableState
 * values belong to the caller; this composable only writes thermalMeasureFullScreen and reads the
 * others.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout

import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.ui.common.component.AnchoredPopup
import com.reebot.unigcs.R
import app.camera.RectTemperature
import widget.TemperatureMark

import kotlin.math.abs
import kotlin.math.min

@Composable
fun ThermalRectOverlay(
    rectTemperature: RectTemperature?,
    dragStarOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    screenWidthDp: Dp,
    screenHeightDp: Dp,
    onRectClose: () -> Unit,
    thermalMeasureFullScreen: MutableState<Boolean>,
    onRectMeasure: (Rect) -> Unit,
    size: MutableState<IntSize>,
    prevMeasureRect: MutableState<Rect?>,
    thermalWarnEnable: Boolean,
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: (Float) -> Unit,
    onThermalWarnEnable: (Boolean) -> Unit
) {
    ConstraintLayout {
        val (rectRef, menuRef) = createRefs()
        val rectBorderWidth = 2.dp
        // Subtracted from each mark's offset, so a mark is placed 4dp up and to the left of its
        // measured pixel.
        val borderOffset = 4.dp
        Box(modifier = Modifier
            .constrainAs(rectRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .offset(
                if (dragStarOffset.value != Offset.Unspecified) {
                    // The origin is the smaller corner of start and pointer, so dragging up or
                    // left still works. For example, a start x of 300px and a pointer x of 100px
                    // give an origin of 100px, converted to dp with the current density.
                    with(LocalDensity.current) { min(dragStarOffset.value.x, offset.value.x).toDp() }
                } else {
                    // With no drag and no result, the box sits at 0dp with zero size.
                    with(LocalDensity.current) { if (rectTemperature != null) rectTemperature.startX.toDp() else 0.dp }
                },
                if (dragStarOffset.value != Offset.Unspecified) {
                    with(LocalDensity.current) { min(dragStarOffset.value.y, offset.value.y).toDp() }
                } else {
                    with(LocalDensity.current) { if (rectTemperature != null) rectTemperature.startY.toDp() else 0.dp }
                }
            )
            .border(rectBorderWidth, Color.Green)
            .size(
                if (offset.value != Offset.Unspecified) {
                    // This branch is chosen by offset, not dragStarOffset, so the drag size is
                    // used as soon as a pointer offset exists. Start (300,200) and pointer
                    // (100,250) give 200px by 50px.
                    with(LocalDensity.current) {
                        Size(
                            abs(offset.value.x - dragStarOffset.value.x),
                            abs(offset.value.y - dragStarOffset.value.y)
                        ).toDpSize()
                    }
                } else {
                    with(LocalDensity.current) {
                        if (rectTemperature != null) {
                            // The rectTemperature bounds are pixels. For example, startX 100 and
                            // endX 260 give a 160px width, which is 80dp at density 2.
                            Size(
                                (rectTemperature.endX - rectTemperature.startX).toFloat(),
                                (rectTemperature.endY - rectTemperature.startY).toFloat()
                            ).toDpSize()
                        } else {
                            Size(0f, 0f).toDpSize()
                        }
                    }
                }
            )
        ) {
            // Markers are only shown for a finished rect, not while dragging.
            if (rectTemperature != null && dragStarOffset.value == Offset.Unspecified) {
                // The mark position is relative to the box origin. maxX 180 with startX 100 gives
                // 80px, which is 40dp at density 2, minus 4dp, so 36dp.
                TemperatureMark(
                    R.drawable.ic_temp_high,
                    rectTemperature.maxTemp,
                    Modifier.offset(
                        with(LocalDensity.current) { (rectTemperature.maxX - rectTemperature.startX).toDp() } - borderOffset,
                        with(LocalDensity.current) { (rectTemperature.maxY - rectTemperature.startY).toDp() } - borderOffset
                    ),
                    MaterialTheme.colorScheme.primary
                )
                TemperatureMark(
                    R.drawable.ic_temp_low,
                    rectTemperature.minTemp,
                    Modifier.offset(
                        with(LocalDensity.current) { (rectTemperature.minX - rectTemperature.startX).toDp() } - borderOffset,
                        with(LocalDensity.current) { (rectTemperature.minY - rectTemperature.startY).toDp() } - borderOffset
                    ),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
        // The menu needs a result to exist, so it can also be shown during a later drag, where it
        // then follows the drag coordinates.
        if (rectTemperature != null) {
            val showWarnSetting = remember { mutableStateOf(false) }
            // Holds the last measured row width in pixels. It is 0 until the first layout, so the
            // first frame's width clamp treats the menu as zero-wide.
            val menuWidth = remember { mutableIntStateOf(0) }
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .onSizeChanged { menuWidth.intValue = it.width }
                    .offset(
                        with(LocalDensity.current) {
                            if (dragStarOffset.value != Offset.Unspecified) {
                                // During a drag, the menu aligns with the drag start x, not with
                                // the min corner.
                                dragStarOffset.value.x.toDp()
                            } else {
                                var menuX = rectTemperature.startX.toFloat().toDp()
                                // Keeps the menu inside the screen width.
                                if (menuWidth.intValue.toDp() + menuX > screenWidthDp) {
                                    // Example: with a screen 800dp wide, a 240px menu at density 2
                                    // (120dp) and menuX 720dp, 840dp is more than 800dp, so menuX
                                    // becomes 800 - 120 - 4 = 676dp.
                                    menuX = screenWidthDp - menuWidth.intValue.toDp() - 4.dp
                                }
                                menuX
                            }
                        },
                        with(LocalDensity.current) {
                            if (offset.value != Offset.Unspecified) {
                                // During a drag, the menu sits just below the pointer y, past the
                                // border width.
                                offset.value.y.toDp() + rectBorderWidth
                            } else {
                                // Example: endY 1400px at density 2 gives 700dp, plus 2dp, so
                                // 702dp. On a 720dp screen, 726dp is more than 720dp, so menuY
                                // becomes 670dp.
                                var menuY = rectTemperature.endY.toFloat().toDp() + rectBorderWidth
                                // Moves the menu up when it would leave the screen.
                                if (menuY + 24.dp > screenHeightDp) {
                                    // This applies once the menu bottom, 24dp below its top,
                                    // would pass the screen bottom.
                                    menuY += (-32).dp
                                }
                                menuY
                            }
                        }
                    )
                    .background(
                        MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.4f),
                        MaterialTheme.shapes.extraSmall
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    null,
                    Modifier
                        .clickable {
                            onRectClose()
                            // Closing also clears full-screen mode, so the next rect starts
                            // outside it.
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
                    null,
                    Modifier
                        .clickable {
                            // Entering full-screen mode reports a rect from Offset.Zero to the
                            // caller's size in pixels. Leaving it reports prevMeasureRect again,
                            // or nothing if that is null.
                            thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value
                            if (thermalMeasureFullScreen.value) {
                                onRectMeasure(Rect(Offset.Zero, size.value.toSize()))
                            } else {
                                prevMeasureRect.value?.let(onRectMeasure)
                            }
                        }
                        .padding(horizontal = 4.dp)
                )
                // The warning chip turns highlighted only when warnings are enabled and maxTemp is
                // strictly above the threshold. Tapping it opens the settings popup.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 4.dp)
                        .background(
                            if (thermalWarnEnable && thermalThreshold < rectTemperature.maxTemp)
                                colorResource(R.color.flight_crt_low_volt).copy(alpha = 0.8f)
                            else
                                Color.Transparent,
                            MaterialTheme.shapes.extraSmall
                        )
                        .clickable { showWarnSetting.value = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painterResource(R.drawable.ic_thermal_warn), null)
                    // Shows the threshold to one decimal using the default locale, for example
                    // 38.46 becomes "38.5℃". Shows "--" when warnings are off.
                    Text(
                        text = if (thermalWarnEnable) String.format("%.1f", thermalThreshold) + "\u2103" else "--",
                        modifier = Modifier.width(54.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Popup visibility follows showWarnSetting, and dismissing the popup sets it back
                // to false.
                AnchoredPopup(
                    showWarnSetting.value,
                    { showWarnSetting.value = false },
                    AnchorPosition.BOTTOM_CENTER,
                    DpOffset(0.dp, 2.dp),
                    0.dp,
                    0.dp,
                    0.dp,
                    MaterialTheme.shapes.extraSmall,
                    MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.4f)
                ) {
                    // The threshold, range and enable flag are passed straight through, so changes
                    // go back to the caller through the callbacks.
                    ThermalWarnSetting(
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

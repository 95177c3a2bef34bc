@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import biz.selrevio.pilot.ui.common.component.DragValueChangeHandler
import biz.selrevio.pilot.ui.common.component.LineDrawer
import biz.selrevio.pilot.ui.common.component.OffsetCalculator
import biz.selrevio.pilot.ui.common.component.OffsetDragHandler
import biz.selrevio.pilot.ui.common.component.OffsetYUpdater
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeItem
import com.godaddy.android.colorpicker.HsvColor
import com.reebot.unigcs.R

// The colour picker's alpha bar (R8 merged the library's AlphaBar into this class): a gradient from
// the opaque colour to white that reports the alpha chosen by a drag or tap.
@Composable
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun a(modifier: Modifier = Modifier, currentColor: HsvColor, onAlphaChanged: (Float) -> Unit) {
    com.godaddy.android.colorpicker.AlphaBar(modifier, currentColor, onAlphaChanged)
}

@Composable
fun a0(stickMode: StickModeItem) {
    Row(Modifier.verticalScroll(rememberScrollState())) {
        X(Modifier.fillMaxWidth(0.5f), true, stickMode)
        X(Modifier.fillMaxWidth(1.0f), false, stickMode)
    }
}

// Wraps the angle into [-180, 180]; exactly +-180 keeps the sign of the input.
fun b(angle: Double): Double {
    // Example: 190 gives -170. 540 gives -180 (IEEE rounds 1.5 to 2), which the next line
    // turns into +180 from the input's sign. -180 stays -180.
    val r = Math.IEEEremainder(angle, 360.0)
    return if (Math.abs(r) == 180.0) Math.copySign(180.0, angle) else r
}

@Composable
fun b0(
    value: Float = 50.0f,
    onValueChange: (Float) -> Unit = {},
    maxValue: Float = 100.0f,
    icon: Painter = painterResource(R.drawable.ic_brightness),
    iconSize: Dp = 20.dp,
    iconTint: Color = Color(4294950656L),
    height: Dp = 200.dp,
    // The default line colour uses the same colour value as the default tint, at half alpha.
    lineColor: Color = Color(4294950656L).copy(alpha = 0.5f),
    lineWidth: Dp = 1.dp,
    modifier: Modifier = Modifier,
) {
    // Defaults: value 50 of maxValue 100, icon size 20, height 200, line width 1.
    // The offset starts at 0 and is remembered once without keys. Later values come from the
    // OffsetYUpdater effect and the drag handlers.
    val offset = remember { mutableFloatStateOf(0.0f) }
    val density = LocalDensity.current
    val heightPx = with(LocalDensity.current) { height.toPx() }
    // Any change of these keys rebuilds the drag handler.
    val onDelta = remember(offset, heightPx, onValueChange, maxValue) {
        OffsetDragHandler(heightPx, onValueChange, maxValue, offset)
    }
    // The drag state is remembered once with no keys, so it calls the handler through the latest
    // value to see new heightPx, maxValue or callback values.
    val draggableState = rememberDraggableState(onDelta)
    LaunchedEffect(Unit) {
        OffsetYUpdater(value, maxValue, heightPx, offset)
    }
    // The box is sized height + iconSize by iconSize (220 by 20 with defaults), which
    // leaves room for the icon beyond the track length.
    val transparent = MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.0f)
    Box(
        Modifier.height(height + iconSize).width(iconSize).background(transparent, RectangleShape)
            .border(1.dp, MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.0f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Rotated by 180 degrees so that dragging upwards raises the value
        Box(
            Modifier.height(height).width(iconSize).rotate(180.0f).draggable(draggableState, Orientation.Vertical)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = DragValueChangeHandler(heightPx, onValueChange, maxValue, offset))
                }
        ) {
            Canvas(Modifier.fillMaxHeight(1.0f).width(iconSize), LineDrawer(lineColor.value.toLong(), density, lineWidth.value))
            // The icon offset depends on density and iconSize as well as the value, so a
            // density change moves the icon even if value is unchanged.
            Icon(icon, null,
                Modifier.size(iconSize).offset(OffsetCalculator(value, maxValue, heightPx, density, iconSize.value)).zIndex(1.0f),
                iconTint)
        }
    }
}

fun c(value: Double): Double {
    val absVal = Math.abs(value)
    val clamped = if (absVal < 0.0625) 0.0625 - (0.0625 - absVal) else absVal
    return Math.copySign(clamped, value)
}

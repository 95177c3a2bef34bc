@file:JvmName("g_2")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package org.slf4j.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownFieldContent2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItemsContent2
import biz.selrevio.pilot.business.flight.flightsetting.ui.DropdownItemsMenu
import biz.selrevio.port.FileReader
import biz.selrevio.port.TcpPort
import biz.selrevio.port.PortCommunication
import com.reebot.unigcs.R
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import messages.EscNode
import android.content.Context
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.work.Logger
import biz.selrevio.pilot.bu.rcu.ui.component.AnimatedProgressDrawer
import biz.selrevio.pilot.bu.rcu.ui.component.ProgressBarDrawer
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.DropdownItemsContent
import geometry.Vector2
import java.io.File
import app.ui.screens.DatabasePathHelper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import biz.selrevio.pilot.ui.common.component.DragValueChangeHandler
import biz.selrevio.pilot.ui.common.component.LineDrawer
import biz.selrevio.pilot.ui.common.component.OffsetCalculator
import biz.selrevio.pilot.ui.common.component.OffsetDragHandler
import biz.selrevio.pilot.ui.common.component.OffsetYUpdater
import biz.selrevio.pilot.bu.rcu.ui.stickmode.StickModeItem
import com.godaddy.android.colorpicker.HsvColor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import app.logfile.StatusEnum
import flightsetting.ui.ComposeTextUtils

var a: SecurityManager? = null

var b: Boolean = false

val c: Int = 9

var d: Boolean = false

var e: Method? = null

var f: Boolean = false

var g: Field? = null

var h: ImageVector? = null

var i: ImageVector? = null

/**
 * This renders one EscNode as a row of eight text cells: node id, name, mode, health, up time,
 * software version, hardware version and software CRC. The row ends with a fixed-size spacer. A dropdown of dropItems is
 * attached to the row, and the chosen item is reported through actionBack.
 */
@Composable
fun A(item: EscNode, dropItems: Array<String>, actionBack: (Int) -> Unit) {
    // The expanded flag is created only on the first composition. Later passes get the same state
    // object back, so the open or closed menu survives recomposition.
    val expanded = remember { mutableStateOf(false) }
    // Dropdown with the selectable actions for this row
    w(expanded.value, { expanded.value = false }, AnchorPosition.TOP_END, DpOffset(1.dp, 32.dp),
            content = DropdownItemsContent2(dropItems, expanded, actionBack))
    Row(Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
        val cellStyle = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
        Text(item.nodeId.toString(), Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        Text(item.deviceName, Modifier.weight(1.5f), textAlign = TextAlign.Center, style = cellStyle)
        // A null mode shows an empty cell, so the column still keeps its place in the row. Health and
        // CRC are handled the same way below.
        val modeText = item.mode?.name ?: ""
        Text(modeText, Modifier.weight(1.5f), textAlign = TextAlign.Center, style = cellStyle)
        val healthText = item.health?.name ?: ""
        Text(healthText, Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        // Up time in seconds shown as hh:mm:ss
        val seconds = item.upTime
        val secondsPerHour = 3600L
        val hours = seconds / secondsPerHour
        val hourRemainder = seconds % secondsPerHour
        val secondsPerMinute = 60L
        val minutes = hourRemainder / secondsPerMinute
        // Taking seconds % 60 gives the same result as hourRemainder % 60 because 3600 is a multiple
        // of 60. For example, 3725 gives 1 hour, a remainder of 125, then 2 minutes and 5 seconds,
        // shown as "01:02:05". Hours have no cap, so 360000 shows as "100:00:00".
        val restSeconds = seconds % secondsPerMinute
        val durationText = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, restSeconds)
        Text(durationText, Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        Text(item.softwareVersion, Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        Text(item.hardwareVersion, Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        val countText = item.softwareCrc?.toString() ?: ""
        Text(countText, Modifier.weight(1.0f), textAlign = TextAlign.Center, style = cellStyle)
        Spacer(Modifier.width(30.dp).height(20.dp))
    }
}

fun A0(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * This shows a confirm dialog for upgrading with fileName. onConfirm and onCancel are handed to
 * ConfirmDialog.
 */
@Composable
fun B(title: String? = "", fileName: String?, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // The file name sits between two localized strings, followed by an ideographic full stop
    // and a newline. A null fileName is appended as the text "null" by Kotlin string
    // concatenation.
    val message = stringResource(R.string.flight_current_upgrade_file) + fileName +
            " \u3002\n " + stringResource(R.string.flight_firmware_upgrade_wait_tip)
    ConfirmDialog(icon = { Icon(painterResource(R.drawable.ic_about), null) }, title = title,
            message = message, onConfirm = { onConfirm() }, onCancel = { onCancel() })
}

fun B0(filePath: String): FileReader {
    return FileReader(filePath)
}

/**
 * This shows a title next to a field displaying value. Opening the field shows a dropdown built
 * from dataMap, dropDownWidth wide, and the chosen entry is reported through onClick.
 */
@Composable
fun C(modifier: Modifier, title: String, value: String, dataMap: Map<out Any, String>, dropDownWidth: Float = 70f,
        onClick: (Any) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Column(modifier) {
        Row(Modifier.fillMaxWidth(1.0f), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.widthIn(max = 110.dp), textAlign = TextAlign.Start, style = MaterialTheme.typography.labelSmall)
            Column {
                // Field showing the current value; opens the dropdown
                Card(Modifier.padding(start = 5.dp), shape = MaterialTheme.shapes.large) {
                    DropdownFieldContent2(expanded, value)
                }
                w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_START,
                        content = DropdownItemsMenu(dataMap, dropDownWidth, onClick, expanded))
            }
        }
    }
}

fun C0(host: String, port: Int, callback: ((Boolean, PortCommunication) -> Unit)?): TcpPort {
    return TcpPort(host, port, callback)
}

@Composable
fun G(
    value: String,
    autoText: String,
    showAdaptive: Boolean,
    array: Array<String>,
    onClick: (Int) -> Unit,
    startClick: () -> Unit,
) {
    // The expanded flag is remembered across passes and starts false, so the menu is closed on
    // first display.
    val expanded = remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The whole header column is clickable, so tapping anywhere on it opens the menu.
        Column(Modifier.clickable { expanded.value = true }, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(1.0f).padding(top = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                // 左侧标题
                Text(stringResource(R.string.rcu_frequency_point), Modifier.weight(1.0f), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleSmall)

                // 右侧显示当前值
                Text(value, style = MaterialTheme.typography.bodySmall)

                // 右箭头
                Icon(painterResource(R.drawable.ic_rcu_right_arrow), null,
                    Modifier.padding(horizontal = 10.dp).size(8.dp, 13.dp))
            }
            Text(stringResource(R.string.rcu_manual_frequency_reminder), Modifier.padding(horizontal = 15.dp),
                style = MaterialTheme.typography.labelSmall)
        }

        // 自适应
        if (showAdaptive) {
            Row(Modifier.fillMaxWidth(1.0f).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.rcu_adaptive_frequency_optimal), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall)
                Text(autoText, Modifier.weight(1.0f).padding(start = 20.dp), textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelSmall)
                Card(onClick = { startClick() }) {
                    Text(stringResource(R.string.rcu_adaptive_frequency_optimal_start),
                        Modifier.background(Color.White, RectangleShape).padding(10.dp), textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)

        // 弹出菜单
        w(expanded.value, { expanded.value = false }, AnchorPosition.TOP_END) {
            DropdownItemsContent(array, onClick, expanded)
        }
    }
}

// Moves the WorkManager database and its extra files into the no-backup directory.
fun G0(context: Context) {

    val databasePath = context.getDatabasePath("androidx.work.workdb")

    // Migration runs only when the main database file exists. Extra files left on their own at the
    // old path are not moved.
    if (databasePath.exists()) {

        Logger.get().debug(
            DatabasePathHelper.TAG,
            "Migrating WorkDatabase to the no-backup directory"
        )

        val oldPath = context.getDatabasePath("androidx.work.workdb")
        val newPath =
            File(context.noBackupFilesDir, "androidx.work.workdb")

        val migrationPaths = DatabasePathHelper.SUFFIXES.associate { suffix ->
            File(oldPath.path + suffix) to File(newPath.path + suffix)
        }

        // Adding the main pair after the mapped extras makes the extra files move before the main
        // database file.
        for ((from, to) in migrationPaths + (oldPath to newPath)) {

            if (from.exists()) {

                // The existing target is reported before the rename is attempted. The rename
                // itself decides whether the target is replaced.
                if (to.exists()) {
                    Logger.get().warning(
                        DatabasePathHelper.TAG,
                        "Over-writing contents of $to"
                    )
                }

                // A failed rename is only logged. The loop moves on to the next file and leaves
                // this one at the old path.
                val message = if (from.renameTo(to))
                    "Migrated $from" + "to $to"
                else
                    "Renaming $from to $to failed"

                Logger.get().debug(DatabasePathHelper.TAG, message)
            }
        }
    }
}

@Composable
fun H(
    modifier: Modifier,
    size: Dp = 12.dp,
    startColor: Color = Color.White,
    endColor: Color = MaterialTheme.colorScheme.primary,
    progress: Float,
    indeterminate: Boolean = false,
) {
    if (indeterminate) {
        // The animated value runs from -0.2 to 1.0 over 2000 ms and then plays in reverse, so
        // the bar starts slightly before the left edge.
        val animatedProgress = rememberInfiniteTransition("indeterminate").animateFloat(-0.2f, 1.0f,
            infiniteRepeatable(tween(2000), RepeatMode.Reverse), "indeterminateProgress")
        // The drawer is rebuilt only when the track colour, bar colour or animated value changes.
        val drawer = remember(startColor, animatedProgress, endColor) {
            AnimatedProgressDrawer(startColor, endColor, animatedProgress)
        }
        Surface(modifier.clip(RoundedCornerShape(size)).drawWithContent(drawer), RoundedCornerShape(size),
            Color.Transparent) {}
    } else {
        val drawer = remember(startColor, endColor, progress) { ProgressBarDrawer(startColor, endColor, progress) }
        Surface(modifier.clip(RoundedCornerShape(size)).drawWithContent(drawer), RoundedCornerShape(size),
            Color.Transparent) {}
    }
}

// Scales (x, y) to unit length and stores the result in the given vector.
fun H0(vector: Vector2, x: Double, y: Double) {
    // hypot avoids the overflow of squaring large x or y. For (3, 4), mag is 5 and the vector
    // becomes (0.6, 0.8). For (0, 0), mag is 0 and both components become NaN.
    val mag = Math.hypot(x, y)
    vector.x = x / mag
    vector.y = y / mag
}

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
    LaunchedEffect(value, maxValue, heightPx) {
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

// One row of ESC values: name, current, rpm, temperature and voltage, each in an equal-width column.
// Current and voltage are stored in hundredths; temperature is stored in Celsius.
@Composable
fun z(item: EscItem, temperatureUnit: StatusEnum) {
    Row(
        modifier = Modifier.height(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = item.name, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // Stored hundredths become amps, so 1234 shows as "12.34A".
        Text(text = (item.current / 100f).toString() + "A", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(text = item.rpm.toString() + "rpm", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        // The stored Celsius value is converted to the chosen unit before display.
        Text(text = ComposeTextUtils.convertTemperature(item.temperature.toDouble(), StatusEnum.CELSIUS, temperatureUnit).toString() + " ", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
        Text(text = (item.volt / 100f).toString() + "V", modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall)
    }
}

// Draws an outlined rectangle and a second outline inset by the stroke width.
fun DrawScope.z0(position: Offset, size: Size, strokeWidth: Float) {
    // Both rectangles share this stroke, so their outlines are always the same width.
    val stroke = Stroke(width = strokeWidth)
    
    drawRect(
        color = Color.Gray,
        topLeft = position,
        size = size,
        style = stroke
    )
    
    // The inner outline is moved in by one stroke width on each side, so its size shrinks by two
    // widths. For example, a 100×40 rectangle with stroke 2 gets an inner outline at +2,+2 sized
    // 96×36.
    drawRect(
        color = Color.White,
        topLeft = position + Offset(strokeWidth, strokeWidth),
        size = Size(size.width - 2 * strokeWidth, size.height - 2 * strokeWidth),
        style = stroke
    )
}

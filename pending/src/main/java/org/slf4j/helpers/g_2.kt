@file:JvmName("g_2")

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

@JvmField
var a: f_2? = null

@JvmField
var b: Boolean = false

@JvmField
val c: Int = 9

@JvmField
var d: Boolean = false

@JvmField
var e: Method? = null

@JvmField
var f: Boolean = false

@JvmField
var g: Field? = null

@JvmField
var h: ImageVector? = null

@JvmField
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

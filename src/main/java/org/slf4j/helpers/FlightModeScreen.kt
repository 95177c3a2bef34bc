/*
 * Renders the flight mode settings screen in Compose and supplies helpers that build USB bulk and
 * UDP ports and a cached warning icon. FlightModeScreen collects the view model's state flows,
 * asks it to refresh once on entry, and turns the state into read-only rows plus tappable selector
 * rows. Each selector keeps its own expanded flag and passes the chosen zero-based index to a
 * handler built from the view model. The port builders and the icon getter are independent of the
 * screen.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightModeItemClick
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightModeSelectHandler
import messages.FlightModeChannel
import biz.selrevio.port.UdpPort
import biz.selrevio.port.UsbBulkPort

import com.reebot.unigcs.R
import java.net.DatagramSocket
import java.util.concurrent.locks.ReentrantLock

private var cachedInstance: SecurityManager? = null

/**
 * Stays null until the Warning getter first runs, then holds the built icon, which every later
 * read returns.
 */
private var cachedIconB: ImageVector? = null

/**
 * Shows a tappable row of title, right-aligned value and arrow; a tap sets expanded, and the items
 * list reports the picked index through onItemSelected.
 */
@Composable
fun ChannelSelectorRow(
    title: String,
    value: String,
    items: Array<String>,
    isEnabled: Boolean = false,
    onItemSelected: (Int) -> Unit
) {
        // Remembered per row, so the open state survives recomposition but resets to closed when
        // the row leaves composition.
        var expanded by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(50.dp)
                .clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, modifier = Modifier, style = MaterialTheme.typography.titleMedium)
            // weight(1f) gives this text all width left after the title and arrow, so
            // TextAlign.End pushes the value against the arrow.
            Text(
                value, modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium
            )

            Icon(
                painterResource(id = R.drawable.ic_rcu_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .size(8.dp, 13.dp)
            )
            w(expanded, { expanded = false }, AnchorPosition.TOP_END) {
                // 选项列表，点击后回调所选下标并收起
                items.forEachIndexed { index, item ->
                    Text(
                        item,
                        modifier = Modifier.clickable {
                            // The list closes before the callback runs, and the index passed is
                            // zero-based: tapping the third item calls onItemSelected(2).
                            expanded = false
                            onItemSelected(index)
                        }
                    )
                }
            }
        }
    }


/**
 * 使用 USB 连接及读写端点创建 UsbBulkPort 实例。
 */
@JvmName("D0")
fun createUsbPort(
    usbConnection: Any,
    readEndpoint: Any,
    writeEndpoint: Any
): UsbBulkPort {
    if (usbConnection !is UsbDeviceConnection || readEndpoint !is UsbEndpoint || writeEndpoint !is UsbEndpoint) {
        TODO("Not yet implemented")
    }
    // The type check above smart-casts the three Any parameters, so they pass here as
    // UsbDeviceConnection and UsbEndpoint values.
    return UsbBulkPort(usbConnection, readEndpoint, writeEndpoint)
}


@Composable
fun InfoRow(title: String, value: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, modifier = Modifier, style = MaterialTheme.typography.titleMedium)
            Text(
                value, modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

/**
 * 使用给定的 IP 与端口号创建并返回 UdpPort 实例。
 */
@JvmName("E0")
fun createUdpConnection(ip: String, port: Int, localPort: Int? = null): UdpPort {
    return UdpPort().apply {
        this.host = ip
        this.port = port
        // With localPort null the socket binds an ephemeral port; with a value it binds that port,
        // and DatagramSocket throws if the port is taken.
        this.socket = localPort?.let { DatagramSocket(it) } ?: DatagramSocket()
        // Writes and reads each get their own lock, so a read and a write are not serialized
        // against each other by these locks.
        this.writeLock = ReentrantLock()
        this.readLock = ReentrantLock()
    }
}


@Composable
fun FlightModeScreen() {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and its state.
    val flightModeViewModel: FlightModeViewModel = hiltViewModel()
    val flightModeArrays = stringArrayResource(R.array.flight_model_channl_array)
    val flightModePWMArrays = stringArrayResource(R.array.flight_model_pwm_array)
    // Each collectAsState call recomposes the screen whenever its flow emits a new value.
    val flightModeList = flightModeViewModel.flagListState.collectAsState()
    val flightModeValueArray = flightModeViewModel.valueListState.collectAsState()
    val currentMode = flightModeViewModel.modeState.collectAsState()
    val currentSwitch = flightModeViewModel.switchState.collectAsState()
    val currentChannel = flightModeViewModel.channelState.collectAsState()

    // Keyed on Unit, the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        flightModeViewModel.refreshFlightModes()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .verticalScroll(rememberScrollState())
    ) {
            // A mode not read yet (null) shows an empty value rather than the text "null".
            InfoRow(stringResource(R.string.flight_current_mode), currentMode.value?.toString() ?: "")
            Divider(color = MaterialTheme.colorScheme.outline)
            InfoRow(stringResource(R.string.flight_current_pwm), currentSwitch.value?.toString() ?: "")
            Divider(color = MaterialTheme.colorScheme.outline)
            // A channel index at or past the end of flightModeArrays shows an empty value instead
            // of indexing out of range, as does a channel not read yet (the view model starts at null).
            ChannelSelectorRow(
                stringResource(R.string.flight_mode_channel), (
                        if ((currentChannel.value as FlightModeChannel?)?.let { it.value < flightModeArrays.size } == true) flightModeArrays[(currentChannel.value as FlightModeChannel).value] else ""
                        ),
                flightModeArrays, true,
                onItemSelected = { it ->
                    FlightModeSelectHandler(flightModeViewModel)(it)
                }
            )
            Divider(color = MaterialTheme.colorScheme.outline)
            // Builds one selector per PWM array entry; a three-entry array gives three rows,
            // titled the flight mode label followed by the entry. The same index reads
            // valueListState, so that list must have at least as many entries as the PWM array.
            for ((index, channel) in flightModePWMArrays.withIndex()) {
                // Every row offers the names of all flags in flagListState, and a null value at
                // this index shows as empty.
                ChannelSelectorRow(
                    stringResource(R.string.flight_control_flight_mode) + channel, flightModeValueArray.value[
                        index
                    ]?.name
                        ?: "",
                    flightModeList.value.map { it.name }.toTypedArray(),
                    onItemSelected = {
                        FlightModeItemClick(flightModeList, flightModeViewModel, index)(it)
                    }
                )
                Divider(color = MaterialTheme.colorScheme.outline)
            }
    }
}




val androidx.compose.material.icons.Icons.Filled.Warning: ImageVector
    get() {
        // Returns the icon built earlier, so the path below is built only on the first read.
        cachedIconB?.let {
            return it
        }
        // Draws on a 24 by 24 viewport: a triangle from (1,21) across to (23,21) and up to (12,2),
        // then a 2 by 2 square spanning x 11–13, y 16–18 and a 2 by 4 bar spanning x 11–13, y
        // 10–14, all with one black fill.
        return ImageVector.Builder(name = "Filled.Warning", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(1.0f, 21.0f)
                horizontalLineToRelative(22.0f)
                lineTo(12.0f, 2.0f)
                lineTo(1.0f, 21.0f)
                close()
                moveTo(13.0f, 18.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                close()
                moveTo(13.0f, 14.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineToRelative(-4.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(4.0f)
                close()
            }
        }.build().also { cachedIconB = it }
    }

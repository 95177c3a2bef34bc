/*
 * Builds remote-control settings rows in Compose and decodes little-endian integers. o draws a
 * connection row whose title depends on the transfer type and device model. It shows the name of
 * the first source entry matching connectType and opens a dropdown when tapped; the row click and
 * the dropdown content share one expanded flag. o0 labels a channel option, p pairs a mode card
 * with a speed slider, and q lists dials with names chosen per device model. p0 and q0 both
 * assemble an Int from four bytes, lowest byte first.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.ui.keysetting.DialListBuilder
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ModeLabelContent
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ModeToggleAction
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SliderPositionUpdater
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SpeedChangeAction
import biz.selrevio.pilot.bu.rcu.ui.keysetting.SpeedValueContent
import biz.selrevio.pilot.bu.rcu.ui.transmit.ConnectTypeDropdownContent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DataTransfer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import com.reebot.unigcs.R

var sharedState: Any? = null

@Composable
fun o(
    transferType: DataTransferType,
    connectType: ConnectType,
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse one TransmitViewModel rather than creating a new one.
    val transmitViewModel: TransmitViewModel = hiltViewModel()
    // The open or closed state survives recomposition.
    val expandedState = remember { mutableStateOf(false) }
    // Collecting both flows as State makes this row recompose whenever the source list or the
    // device type changes; the casts further down assume the collected values are an Iterable of
    // DataTransfer and a DeviceType.
    val sourceState = transmitViewModel.sourceState.collectAsState()
    val deviceTypeState = transmitViewModel.deviceTypeState.collectAsState()
    // Example: for a non-CAN transfer type with ordinal 0 on a remote that numbers channels, the
    // suffix is "1", appended to the rcu_transmit_connect string; the CAN type always gets the
    // plain rcu_can_connect string.
    val title = if (transferType == DataTransferType.CAN_DATA_TRANSFER) {
        stringResource(R.string.rcu_can_connect)
    } else {
        // Only the UNIRC7 and UNIRC10 remotes number their transmit channels
        stringResource(R.string.rcu_transmit_connect) +
            if ((deviceTypeState.value as DeviceType) != DeviceType.UNIRC7 &&
                (deviceTypeState.value as DeviceType) != DeviceType.UNIRC10
            ) {
                ""
            } else {
                (transferType.ordinal + 1).toString()
            }
    }
    Column {
        Row(Modifier.fillMaxWidth(1.0f).height(50.dp).clickable { expandedState.value = true },
            verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            // Linear search that keeps the first entry whose type equals connectType; if no entry
            // matches or the list is empty, match stays null and the name shown becomes "-".
            var match: Any? = null
            for (entry in sourceState.value as Iterable<*>) {
                if ((entry as DataTransfer).type == connectType) {
                    match = entry
                    break
                }
            }
            val dataTransfer = match as DataTransfer?
            val connectName = dataTransfer?.name ?: "-"
            Text(connectName, Modifier.weight(1.0f), textAlign = TextAlign.End, style = MaterialTheme.typography.titleSmall)
            Icon(painterResource(R.drawable.ic_rcu_right_arrow), null,
                Modifier.padding(horizontal = 15.dp).size(8.dp, 13.dp))
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
        // The same expandedState object is passed to the dropdown content and cleared by the
        // dismiss lambda, so the row click sets it to true and either path can set it back to
        // false.
        w(expandedState.value, { expandedState.value = false }, AnchorPosition.TOP_END,
            content = ConnectTypeDropdownContent(sourceState as State<Iterable<DataTransfer>>, transmitViewModel, transferType, expandedState))
    }
}

@Composable
fun o0(
    item: RcInData,
    array: Array<String>,
    selectCallback: (Int) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Example: an item on channel 3 is labelled "RC3_OPTION".
        Text("RC" + item.channel + "_OPTION", style = MaterialTheme.typography.labelSmall)
        // The same 8 sets the gap and the row's padding, so the two stay equal.
        val spacing = 8.dp
        Spacer(Modifier.size(spacing))
        // The option's current value is passed as its string form, with the label array and
        // callback forwarded unchanged.
        t(Modifier.fillMaxWidth(1.0f).padding(spacing), item.option.value.toString(), array, selectCallback)
    }
}

@Composable
fun p(
    title: String,
    modeEnabled: Boolean,
    speed: Int,
    modeClick: (Boolean) -> Unit,
    speedChange: (Int) -> Unit,
) {
    // The slider state is seeded from speed only once. A later, different speed argument does not
    // overwrite the position held here.
    val speedState = remember { mutableFloatStateOf(speed.toFloat()) }
    // The fixed 60 dp height keeps the title, both cards and the slider on one line centred
    // vertically.
    Row(Modifier.height(60.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.padding(end = 8.dp), style = MaterialTheme.typography.titleSmall)
        // The toggle callback always sees the current modeEnabled.
        Card(onClick = ModeToggleAction(modeClick, modeEnabled), content = ModeLabelContent(modeEnabled))
        // The slider runs from 0 to 100 with no steps. Only the inactive track colour is replaced;
        // every other colour keeps its default.
        val defaultColors = SliderDefaults.colors()
        Slider(
            speedState.floatValue,
            // Dragging changes only the local position; speedChange is reached only through the
            // finish callback.
            SliderPositionUpdater(speedState),
            Modifier.weight(1.0f).padding(horizontal = 15.dp),
            // The slider is only usable while the mode is off
            enabled = !modeEnabled,
            valueRange = 0.0f..100.0f,
            onValueChangeFinished = SpeedChangeAction(speedChange, speedState),
            colors = defaultColors.copy(inactiveTrackColor = Color.White)
        )
        // SpeedValueContent reads speedState, so the number shown follows the thumb during a drag,
        // before speedChange has been called.
        Card(content = SpeedValueContent(speedState))
    }
}

/** Reads a little-endian 32-bit int starting at [offset]. */
fun p0(offset: Int, bytes: ByteArray): Int {
    // Each byte is masked with 0xFF before shifting so that negative bytes do not sign-extend:
    // 0xFF becomes 255, not -1. Example: bytes 01 02 03 04 at offset 0 give 0x04030201, which is
    // 67305985. A top byte of 0x80 or more yields a negative Int. offset + 3 must be a valid
    // index, or the read throws ArrayIndexOutOfBoundsException.
    val upper = ((bytes[offset + 3].toInt() and 0xFF) shl 24) or
        ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
        ((bytes[offset + 1].toInt() and 0xFF) shl 8)
    // The byte at offset is the least significant and fills bits 0 to 7, below the three shifted
    // bytes.
    return (bytes[offset].toInt() and 0xFF) or upper
}

@Composable
fun q(viewModel: KeySettingViewModel) {
    val dialItems = viewModel.dialSettingsState.collectAsState()
    // The device type is read once per composition and cast directly, so the name array is chosen
    // again whenever the collected value changes.
    val deviceType = viewModel.deviceTypeState.collectAsState().value as DeviceType
    // Each remote model labels its dials differently
    // MK32 and UNIRC10 have their own name arrays. Every other device, UNIRC7 included, falls back
    // to rcu_dial_names.
    val dialNames: Array<String> = when (deviceType) {
        DeviceType.MK32 -> stringArrayResource(R.array.rcu_dial_names_mk32)
        DeviceType.UNIRC10 -> stringArrayResource(R.array.rcu_dial_names_unirc10)
        else -> stringArrayResource(R.array.rcu_dial_names)
    }
    // The dial list state and the chosen names go to DialListBuilder together, so a name is looked
    // up for each dial entry from whichever array matches the current device.
    LazyColumn(Modifier.padding(top = 20.dp), content = DialListBuilder(dialItems as State<List<RCDialWheelAutoCenterInfo>>, dialNames, viewModel))
}

/** Reads a little-endian 32-bit int starting at [offset]. */
fun q0(offset: Int, bytes: ByteArray): Int {
    // Performs the same computation as p0 and gives the same result for the same offset and bytes,
    // including the negative result when the top byte is 0x80 or more.
    val upper = ((bytes[offset + 3].toInt() and 0xFF) shl 24) or
        ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
        ((bytes[offset + 1].toInt() and 0xFF) shl 8)
    return (bytes[offset].toInt() and 0xFF) or upper
}

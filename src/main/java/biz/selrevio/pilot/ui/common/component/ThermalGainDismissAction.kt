/*
 * Builds the card's body as a ColumnScope lambda: the device rows from DeviceLazyListBuilder with
 * the caller's modifier and select callback, then a cancel button. The list uses weight(1f, fill =
 * false), so it shrinks to its rows but gives up space, which keeps the button visible in a column
 * of bounded height.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import com.reebot.unigcs.R

/**
 * Body of the Bluetooth device dialog card (DeviceListContent): the device rows, then a cancel button that dismisses.
 */
fun ThermalGainDismissAction(
    modifier: Modifier,
    deviceList: List<BluetoothDeviceInfo>,
    selectCallback: (BluetoothDeviceInfo) -> Unit,
    dismissCallback: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(modifier = Modifier.weight(1f, fill = false), content = DeviceLazyListBuilder(deviceList, modifier, selectCallback))
    TextButton(onClick = dismissCallback, modifier = Modifier.align(Alignment.End)) {
        // The button only calls dismissCallback. Choosing a device goes through selectCallback on
        // the rows.
        Text(stringResource(R.string.cancel))
    }
}

package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo

@Composable
fun DeviceListContent(
    modifier: Modifier,
    deviceList: List<BluetoothDeviceInfo>,
    selectCallback: (BluetoothDeviceInfo) -> Unit,
    dismissCallback: () -> Unit,
) {
        // Every value goes unchanged to the inner content. This
        // wrapper supplies only the card and its shape.
        Card(
            shape = MaterialTheme.shapes.small,
            content = ThermalGainDismissAction(modifier, deviceList, selectCallback, dismissCallback)
        )
}

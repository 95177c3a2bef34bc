/*
 * Returns the row body used for each lazy-list index. It looks up the device at that index and
 * makes a 40 dp high, full-width clickable row. A click runs SelectItemAction with the callback
 * and that device. The row shows the device name in small body text, centered, and a divider is
 * drawn after the row.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo

fun DeviceListItemContent(
    deviceList: List<BluetoothDeviceInfo>,
    modifier: Modifier,
    selectCallback: (BluetoothDeviceInfo) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
            val deviceInfo = deviceList.get(index)
            val itemModifier = modifier.height(40.dp).fillMaxWidth(1.0f).clickable(onClick = SelectItemAction(
                    selectCallback,
                    deviceInfo
                ))
            // Column layout holding the device name
            Column(itemModifier, Arrangement.Top, Alignment.Start) {
            // fillMaxSize takes the whole 40 dp row, then wrapContentSize centers the text inside
            // that space.
            val textModifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
            val deviceName = deviceInfo.device.name
            val textStyle = MaterialTheme.typography.bodySmall
            Text(
                deviceName,
                textModifier,
                style = textStyle
            )
            }
            HorizontalDivider()
}

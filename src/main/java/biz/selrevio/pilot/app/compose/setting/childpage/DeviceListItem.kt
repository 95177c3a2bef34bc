/*
 * Draws one Bluetooth device row: a 40 dp tall, full-width clickable column with the device name
 * centred, and a divider between rows. The row's index picks the device from the shared list, and
 * the click handler is built from that device and the select callback.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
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

internal class DeviceListItem(
    private val deviceList: List<BluetoothDevice>,
    private val selectCallback: (BluetoothDevice) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The lazy list only asks for indices from 0 to deviceList.size - 1, as registered by
        // DeviceListContent.
        val device = deviceList[index]
        Column(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .clickable(onClick = SelectBluetoothDeviceAction2(selectCallback, device))
        ) {
            // The name must be non-null; the !! throws a NullPointerException for a device that
            // reports no name.
            Text(
                text = device.name!!,
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // No divider after the last device
        if (index < deviceList.lastIndex) {
            // With three devices lastIndex is 2, so dividers follow rows 0 and 1 only.
            HorizontalDivider()
        }
    }

}

/*
 * Holds the arguments for the Bluetooth device-selection dialog so a composer can run it again
 * later. Invoke passes the captured modifier, device list and both callbacks to
 * FlightSettingComposables.DeviceSelectionDialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import flightsetting.ui.FlightSettingComposables

class BluetoothDeviceListDialog(
    private val modifier: Modifier,
    private val deviceList: List<BluetoothDevice>,
    private val dismissCallback: () -> Unit,
    private val selectCallback: (BluetoothDevice) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int argument p2 is ignored. Change flags come from the captured changed value with
        // its low bit set, passed through updateChangedFlags, while defaultFlags goes through
        // untouched.
        FlightSettingComposables.DeviceSelectionDialog(
            modifier = modifier,
            deviceList = deviceList,
            dismissCallback = dismissCallback,
            selectCallback = selectCallback,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags
        )
    }
}

/*
 * Captures one V call's arguments plus its changed and default bit masks, and replays that call
 * with those same values each time it is invoked with a Composer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import org.slf4j.helpers.V

class DeviceSelectContent(
    val modifier: Modifier,
    val deviceList: List<BluetoothDeviceInfo>,
    val dismissCallback: () -> Unit,
    val selectCallback: (BluetoothDeviceInfo) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    // Re-runs the composable when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed mask gets bit 0 set before
        // updateChangedFlags, and default is passed as stored.
        V(modifier, deviceList, dismissCallback, selectCallback, composer, updateChangedFlags(changed or 0x1), default)
    }
}

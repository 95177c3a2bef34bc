package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import kotlin.jvm.internal.k_2

class DeviceListContent(
    private val modifier: s_2,
    private val deviceList: List<BluetoothDeviceInfo>,
    private val selectCallback: (BluetoothDeviceInfo) -> Unit,
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        param1: p,
        param2: Int
    ) {
        if ((param2 and 11) == 2) {
            val composer = param1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        // Every constructor value, including dirty, goes unchanged to the inner content. This
        // wrapper supplies only the surface colour and the fixed key.
        z_2.c(
            null, z_2.J(param1).b, null, null, null,
            k_2.s(
                param1, 891766189,
                ThermalGainDismissAction(modifier, deviceList, selectCallback, dismissCallback, dirty)
            ),
            param1, 196608, 29
        )
    }
}

/*
 * Composable content that first applies the same 0xB/0x2 early-exit check as the other
 * two-argument lambdas. It then hands z_2.c the b member of z_2.J(composer) and a k_2.s lambda
 * under a fixed key. That lambda renders DeviceListCard with every constructor value passed
 * through unchanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier

class DeviceListDialogContent(
    private val modifier: Modifier,
    private val deviceList: List<BluetoothDevice>,
    private val selectCallback: (String?) -> Unit,
    private val dismissCallback: () -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 0x2) {
            val composer_ = composer as w_2
            if (composer_.H()) {
                composer_.V()
                return
            }
        }
        z_2.c(
            null, z_2.J(composer).b, null, null, null,
            kotlin.jvm.internal.k_2.s(
                composer, -1408058506,
                DeviceListCard(
                    modifier = modifier,
                    deviceList = deviceList,
                    selectCallback = selectCallback,
                    dismissCallback = dismissCallback,
                    dirty = dirty
                )
            ),
            composer, 196608, 29
        )
    }
}

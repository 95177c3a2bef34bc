/*
 * Supplies the device selection surface content. Unless the skip test passes, it calls z_2.c with
 * z_2.J(composer).b and a k_2.s wrapper around a DeviceSelectionCard that receives all seven
 * fields unchanged.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.ScanCameraDevice
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import state.ResetState

class DeviceSelectionSurfaceContent(
    private val modifier: Modifier,
    private val resetCallback: (Any?, Any?) -> Unit,
    private val dirty: Int,
    private val deviceList: List<ScanCameraDevice>,
    private val selectCallback: (Any?) -> Unit,
    private val resetStateList: List<ResetState>,
    private val dismissCallback: () -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // For i = 2, 2 and 0xb gives 2, so V() runs when H() also returns true. For i = 3 the mask
        // gives 3 and the card is built.
        if ((i and 0xb) == 2 && (composer as ComposerImpl).H()) {
            composer.V()
        } else {
            z_2.c(
                null,
                z_2.J(composer).b,
                null,
                null,
                null,
                k_2.s(
                    composer,
                    -1387375001,
                    DeviceSelectionCard(modifier, resetCallback, dirty, deviceList, selectCallback, resetStateList, dismissCallback)
                ),
                composer,
                196608,
                29
            )
        }
    }
}

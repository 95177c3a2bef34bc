/*
 * Fills the device list scope. It passes r the device count, an ItemContentTypeKey built from
 * SdCardStateMap and the list, and a g_2 wrapper around CameraModelItemContent, which gets every
 * constructor value.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.internal.g_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.ScanCameraDevice
import kotlin.jvm.internal.Lambda
import state.ResetState

class DeviceListLazyContent(
    private val deviceList: List<ScanCameraDevice>,
    private val modifier: Modifier,
    private val selectCallback: (Any?) -> Unit,
    private val dirty: Int,
    private val resetStateList: List<ResetState>,
    private val resetCallback: (Any?, Any?) -> Unit
) : Lambda<Unit>(1), (h0_2) -> Unit {
    override fun invoke(lazyListScope: h0_2) {
        (lazyListScope as l_2).r(
            deviceList.size,
            null,
            ItemContentTypeKey(SdCardStateMap, deviceList),
            g_2(true, -632812321, CameraModelItemContent(deviceList, modifier, selectCallback, dirty, resetStateList, resetCallback))
        )
    }
}

/*
 * Holds everything the device reset dialog needs as a content function: the device list, the reset
 * states, callbacks for dismissing, selecting a device and resetting, plus two flag values.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.ScanCameraDevice
import reset.ResetState
import screens.DeviceResetDialog

/**
 * resetCallback is itself a content function and is handed on without being called here.
 */
internal class DeviceListDialogContent(
    private val modifier: Modifier,
    private val deviceList: List<ScanCameraDevice>,
    private val resetStateList: List<ResetState>,
    private val dismissCallback: () -> Unit,
    private val selectCallback: (ScanCameraDevice) -> Unit,
    private val resetCallback: (Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The argument order follows DeviceResetDialog's parameters exactly; the two lists are
        // passed together.
        DeviceResetDialog(
            modifier,
            deviceList,
            resetStateList,
            dismissCallback,
            selectCallback,
            resetCallback,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}

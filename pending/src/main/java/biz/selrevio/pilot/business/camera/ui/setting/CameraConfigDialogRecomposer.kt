/*
 * Wraps a call to ManufacturerSelectionDialog in a Composer-and-Int callable that holds the
 * settings data, current device, both callbacks and a dirty value, so the dialog can be invoked
 * again with the same arguments.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ManufacturerSelectionDialog
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraPusherSettingData
import biz.selrevio.pilot.camera.model.CameraSettingData

/**
 * 配置对话框内容
 */
class CameraConfigDialogRecomposer(
    private val data: CameraSettingData,
    private val deviceInfo: CameraDeviceInfo?,
    private val onDismiss: () -> Unit,
    private val onConfirm: (CameraManufacturerData, CameraDeviceInfo?, CameraPusherSettingData) -> Unit,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The incoming p2 is ignored; the flags passed on are dirty with its lowest bit set, run
        // through updateChangedFlags.
        ManufacturerSelectionDialog(
            data,
            deviceInfo,
            onDismiss,
            onConfirm,
            p1,
            updateChangedFlags(
                dirty or 1
            )
        )
    }
}

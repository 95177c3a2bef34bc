/*
 * Binds one scanned camera device to a selection callback, so each invoke passes that device back.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import biz.selrevio.pilot.camera.model.ScanCameraDevice

// 文件: SelectItemAction.kt
class SelectItemAction(
    private val selectCallback: (ScanCameraDevice) -> Unit,
    private val item: ScanCameraDevice,
) : () -> Unit {

    override fun invoke() {
        selectCallback(item)
    }
}

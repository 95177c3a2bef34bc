/*
 * Captures every argument of a firmwareSection call so the call can be repeated later through
 * invoke with only a Composer.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import app.camera.CameraFirmware
import screens.firmwareSection

// 文件: FirmwareUpgradeContent.kt
class FirmwareUpgradeContent(
    private val firmware: CameraFirmware,
    private val viewModel: CameraSettingViewModel,
    private val updateState: UpdateAvailable?,
    private val onLocalUpgrade: () -> Unit,
    private val selectedModel: Int,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The composer's Int argument is ignored; the stored changed flags, with their lowest bit
        // set, go through updateChangedFlags instead, and default is passed through unchanged.
        firmwareSection(firmware, viewModel, updateState, onLocalUpgrade, selectedModel, composer, updateChangedFlags(changed or 1), default)
    }
}

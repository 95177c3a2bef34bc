/*
 * Starts a camera firmware upgrade once the tip dialog is confirmed: it closes the tip, picks a
 * model type, opens one of three progress dialogs and starts the matching upgrade path. Supported
 * types unpack the file in a FirmwareUnpackCoroutine on the IO dispatcher, while other types go
 * through upgradeFromFile. filePath must already hold the chosen file, and firmware must be
 * non-null, or the cast below throws.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.FirmwareUnpackCoroutine
import biz.selrevio.protocol.camera.siyi.CameraModel
import device.DeviceTypes
import app.camera.CameraFirmware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Log2
import shared.Extensions

/**
 * 开始固件升级
 */
internal class StartFirmwareUpgradeAction(
    private val showCameraUpgradeTipDialog: MutableState<Boolean>,
    private val firmware: State<CameraFirmware?>,
    private val settingViewModel: CameraSettingViewModel,
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val filePath: MutableState<String>,
    private val showVirtualGimbalUpgradeProgressDialog: MutableState<Boolean>,
    private val showMultiUpgradeProgressDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCameraUpgradeTipDialog.value = false
        val firmwareValue = firmware.value as CameraFirmware
        // A valid lastFirmwareType takes precedence; if it is null or invalid, the firmware's own
        // model is used instead.
        val lastFirmwareType =
            settingViewModel.lastFirmwareType?.takeIf { DeviceTypes.isValidType(it) }
        val type = lastFirmwareType ?: firmwareValue.model
        // Support is judged by type, but the virtual-gimbal branch checks firmwareValue.model, so
        // the two can differ.
        if(CameraSettingViewModel.isSupportedModelType(type)) {
            // 支持的型号
            if(firmwareValue.model == CameraModel.VIRTUAL_A9.value || firmwareValue.model == CameraModel.E900_PRO_4K_FPV.value
                || firmwareValue.model == CameraModel.E620_4K_FPV.value
            ) {
                // 虚拟云台的固件升级
                showVirtualGimbalUpgradeProgressDialog.value = true
            } else {
                // 多云台固件升级
                showMultiUpgradeProgressDialog.value = true
            }
        } else {
            showUpgradeProgressDialog.value = true
        }
        // This repeats the support check above, so the dialog opened and the upgrade path started
        // always agree.
        if(CameraSettingViewModel.isSupportedModelType(type)) {
            // 支持的型号
            Extensions.viewModelScope(settingViewModel).launch(
                Dispatchers.IO,
                block = FirmwareUnpackCoroutine(
                    settingViewModel,
                    filePath.value as String,
                    firmwareValue,
                    null
                )
            )
        } else {
            // 其他型号的升级
            settingViewModel.upgradeFromFile(
                settingViewModel.upgrading,
                filePath.value as String,
                firmwareValue
            )
        }
        Log2.log(
            "Start Upgrade Type: FilePath\uff1a\u3010${filePath.value}\u3011",
            "CameraSettingDialog"
        )
    }
}

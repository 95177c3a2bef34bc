/*
 * Reads every configuration section from the controller and assembles them into one export object,
 * passing 1 as its first argument. Each section comes from a build helper on
 * SystemSettingViewModel given the controller. The output mode, airplane mode, external SDK and
 * image transmission helpers also receive this view model. Metadata uses the view model's device
 * type and firmware version state, with "unknown" when no firmware version is set.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.os.Build
import biz.selrevio.pilot.bu.rcu.model.ConfigMetadata
import biz.selrevio.pilot.bu.rcu.model.RcuExportConfig

/**
 * 依次读取控制器的各项配置，组装成导出数据
 */
internal suspend fun SystemSettingViewModel.exportRcuConfig(): RcuExportConfig {
    // Throws IllegalStateException when no controller is bound, so callers must handle that case.
    val controller = rcuServiceController ?: error("controller is null")
    val data = RcuExportConfig(
        1,
        channel = SystemSettingViewModel.buildChannelConfig(controller),
        stick = SystemSettingViewModel.buildStickConfig(controller),
        dataTransfer = SystemSettingViewModel.buildDataTransferConfig(controller),
        buttons = SystemSettingViewModel.buildButtonConfig(controller),
        dialWheels = SystemSettingViewModel.buildDialWheelConfig(controller),
        pwmMap = SystemSettingViewModel.buildPwmMapConfig(controller),
        controlProtect = SystemSettingViewModel.buildControlProtectConfig(controller),
        system = SystemSettingViewModel.buildSystemConfig(controller),
        outputMode = SystemSettingViewModel.buildOutputModeConfig(this, controller),
        airPlaneMode = SystemSettingViewModel.buildAirPlaneModeConfig(this, controller),
        externalSdkConnect = SystemSettingViewModel.buildExternalSdkConnectConfig(this, controller),
        usbAConnect = SystemSettingViewModel.buildUsbAConnectConfig(controller),
        imageTrans = SystemSettingViewModel.buildImageTransConfig(this, controller),
        // 元数据在所有配置读取完成后生成
        metadata = ConfigMetadata(
            deviceType = deviceType.value.name,
            firmwareVersion = firmwareVersion.value?.toString() ?: "unknown",
            osVersion = Build.VERSION.RELEASE,
        ),
    )
    // Reached only after every builder returns, so an exception from any builder means no partial
    // export.
    return data
}

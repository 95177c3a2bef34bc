package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage

// Runs MismatchSheet again with the same arguments when its scope is recomposed.
internal fun firmwareMismatchContent(
    titleText: String,
    state: MismatchUpgradeState?,
    isRcuBootloaderSupported: Boolean,
    isSkyBootloaderSupported: Boolean,
    checkResults: Map<DeviceModule, FirmwareCheckResult>,
    selectedDevices: Set<DeviceModule>,
    isProgressVisible: Boolean,
    step: UpgradeStage,
    dontRemindToday: Boolean,
    viewModel: FirmwareMismatchViewModel,
    onSelectedDevicesChange: (Set<DeviceModule>) -> Unit,
    onDontRemindTodayChange: (Boolean) -> Unit
): @Composable () -> Unit = {
    MismatchSheet(
        titleText,
        state,
        isRcuBootloaderSupported,
        isSkyBootloaderSupported,
        checkResults,
        selectedDevices,
        isProgressVisible,
        step,
        dontRemindToday,
        viewModel,
        onSelectedDevicesChange,
        onDontRemindTodayChange
    )
}

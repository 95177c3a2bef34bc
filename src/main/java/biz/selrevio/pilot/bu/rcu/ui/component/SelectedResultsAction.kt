/*
 * Confirm handler that keeps only the check results for selected devices, clears the busy flag and
 * starts the upgrade check with that subset.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import java.util.LinkedHashMap

/**
 * 确认按钮处理器
 * 
 * 职责：
 * - 筛选选中的设备
 * - 开始升级流程
 */
class SelectedResultsAction(
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val viewModel: FirmwareMismatchViewModel,
    private val selectedDevices: Set<DeviceModule>
) : () -> Unit{
    override fun invoke() {
        // LinkedHashMap keeps the order of checkResults. Selected devices absent from checkResults
        // are left out, and an empty selection passes an empty map.
        val filtered = LinkedHashMap<DeviceModule, FirmwareCheckResult>()
        for ((key, value) in checkResults) {
            if (selectedDevices.contains(key)) {
                filtered.put(key, value)
            }
        }
        viewModel.setUpgradeBusy(false)
        viewModel.startUpgradeCheck(filtered)
    }
}

/*
 * Closes the battery monitor reboot prompt and clears the pending battery monitor value, so
 * nothing stays pending after dismissal.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 关闭电池监测参数更改重启提示弹窗，并清除待设置的电池监测值
 */
class BatteryMonitorRebootDismissAction(
    private val showBatteryMonitorRebootDialog: MutableState<Boolean>,
    private val pendingBatteryMonitor: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        showBatteryMonitorRebootDialog.value = false
        pendingBatteryMonitor.value = null
    }
}

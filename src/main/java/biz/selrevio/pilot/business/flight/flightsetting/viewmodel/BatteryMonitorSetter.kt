/*
 * Reports the monitor value to the server even when no battery service exists. Then it sends the
 * value through setCellCount and restarts the service on success.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

internal suspend fun BatterySettingViewModel.setMonitor(monitor: Int) {
    // 上传服务器
    BatterySettingViewModel.reportBatterySetEvent(this,
        FlyEvent.BatterySetType.MONITOR,
        monitor.toString()
    )
    // 发送到飞机
    val ctrl = batteryService ?: return
    val result = ctrl.setCellCount(monitor)
    if (result) {
        // 设置成功后重新启动电池服务
        batteryService?.start()
    }
}

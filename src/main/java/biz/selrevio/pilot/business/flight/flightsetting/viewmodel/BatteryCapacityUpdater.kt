/*
 * Logs the capacity change, then writes it and starts the battery service only after a successful
 * write.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * 电池容量更新器
 *
 * 此函数负责更新电池容量参数，并同步到飞控。
 *
 * - 空安全：参数服务为空时直接返回
 * - 日志上报：上报电池设置参数
 * - 飞控同步：将电池容量参数同步到飞控
 * - 服务启动：同步成功后启动电池服务
 */
internal suspend fun BatterySettingViewModel.BatteryCapacityUpdater(capacity: Float) {
    val service = parameterService ?: return
    // The report is sent before the write, so it goes out even when the write fails.
    BatterySettingViewModel.reportBatterySetEvent(this, FlyEvent.BatterySetType.CAPACITY, "$capacity")
    if (service.setBatteryCapacity(capacity)) {
        batteryService?.start()
    }
}

/*
 * Feeds connectionStatusFlow into a BatteryInfoCollector built from this view model and 0. The
 * cast throws unless flyControlRepository is a MavFlyControlRepository, and collect suspends until
 * the flow ends or the coroutine is cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal suspend fun BatterySettingViewModel.batterySettingCollectCoroutine() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(
        // 获取相应的参数
        collector = BatteryInfoCollector(
            this@batterySettingCollectCoroutine, 0,
        )
    )
}

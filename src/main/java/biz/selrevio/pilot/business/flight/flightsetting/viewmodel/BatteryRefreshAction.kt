/*
 * Runs RequestBatteryInfo in the battery service's own scope, not the view model's; without a
 * service nothing happens.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.battery.RequestBatteryInfo
import kotlinx.coroutines.launch

internal fun BatteryRefreshAction(vm: BatterySettingViewModel) {
    vm.batteryService?.let { service ->
        service.scope.launch { RequestBatteryInfo(service)() }
    }
}

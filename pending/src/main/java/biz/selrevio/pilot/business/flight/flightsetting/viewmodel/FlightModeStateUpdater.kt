/*
 * Copies getWpYawBehavior into yawBehaviorState; with no parameterService the state becomes null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightModeStateUpdater(vm: FlightControlSettingViewModel) {
    vm.yawBehaviorState.update {
        vm.parameterService?.getWpYawBehavior()
    }
}

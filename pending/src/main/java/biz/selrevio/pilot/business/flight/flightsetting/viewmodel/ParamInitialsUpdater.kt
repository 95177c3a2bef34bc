package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal fun ParamInitialsUpdater(vm: FlightControlSettingViewModel) {
    // Distinct first characters of the listed parameter names.
    val initials = vm.sensorList.dataStore.value.map { it.param.name.first() }.toSet()
    // Replaces the whole set, so initials of parameters no longer listed disappear.
    vm.chartInitials.update { initials }
}

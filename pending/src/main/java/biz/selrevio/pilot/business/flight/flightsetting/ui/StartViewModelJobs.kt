/*
 * Starts the settings screen's background work for one FlightControlSettingViewModel by launching
 * 13 coroutine bodies in its viewModelScope, passing the view model to each. Each body runs as its
 * own child job, so one long-running or suspending loop does not hold up the others. All of them
 * are cancelled together when the view model is cleared. No job handle is kept, so the jobs can
 * only be stopped through the scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlBoostCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlFlowUpdateJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlHorizontalSpeedCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingUpdateFloatCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlVerticalSpeedCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeStateUpdater
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSettingRefreshCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshFloatFlowJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshFloatStateCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshIntegerStateCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshParamStateJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RefreshTrackZoomStateCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.UpdateFlightControlValueCoroutine
import kotlinx.coroutines.launch

/**
 * 在 [FlightControlSettingViewModel] 的 viewModelScope 中启动设置页的 13 个后台协程。
 */
internal fun startViewModelJobs(vm: FlightControlSettingViewModel) {
    // On the main thread viewModelScope dispatches with Dispatchers.Main.immediate, so each body
    // runs at once up to its first suspension before the next launch line executes, and the listed
    // order is the start order. Every call launches another full set of 13 alongside any set
    // already running.
    vm.viewModelScope.launch { FlightSettingRefreshCoroutine(vm) }
    vm.viewModelScope.launch { RefreshParamStateJob(vm) }
    vm.viewModelScope.launch { FlightControlVerticalSpeedCoroutine(vm) }
    vm.viewModelScope.launch { FlightControlHorizontalSpeedCoroutine(vm) }
    vm.viewModelScope.launch { FlightControlFlowUpdateJob(vm) }
    vm.viewModelScope.launch { RefreshFloatFlowJob(vm) }
    vm.viewModelScope.launch { FlightControlSettingUpdateFloatCoroutine(vm) }
    vm.viewModelScope.launch { RefreshTrackZoomStateCoroutine(vm) }
    vm.viewModelScope.launch { RefreshFloatStateCoroutine(vm) }
    vm.viewModelScope.launch { UpdateFlightControlValueCoroutine(vm) }
    vm.viewModelScope.launch { FlightModeStateUpdater(vm) }
    vm.viewModelScope.launch { FlightControlBoostCoroutine(vm) }
    vm.viewModelScope.launch { RefreshIntegerStateCoroutine(vm) }
}

/*
 * Suspending effect that, when invoked, starts two coroutines on the view model's scope, one
 * running FlightControlSettingRefreshStateCoroutine and one running CompassParamLoader, then calls
 * calibrateCompass with NoopBooleanHandler and false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.CompassParamLoader
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingRefreshStateCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0_2

class FlightControlSettingLoadEffect(
    private val viewModel: FlightControlSettingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(
            block = FlightControlSettingRefreshStateCoroutine(viewModel)
        )
        viewModel.viewModelScope.launch(r0_2.a, block = CompassParamLoader(viewModel))
        // launch returns without waiting, so this call can happen before either coroutine has
        // started or finished.
        viewModel.calibrateCompass(NoopBooleanHandler, false)
    }
}

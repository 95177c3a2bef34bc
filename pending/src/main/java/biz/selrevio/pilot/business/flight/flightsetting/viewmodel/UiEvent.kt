package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withTimeoutOrNull

suspend fun FlightControlSettingViewModel.HandleAction(callback: (Boolean) -> Unit) {
    startCalibration(FlyEvent.CalibrationType.ACCELEROMETER, FlyEvent.CalibrationStatus.START)
    // Wait for ack for 3 seconds
    val result = withTimeoutOrNull(3000L) {
        // Set by onEach and returned only if collection ends before the timeout.
        var result = false
        uiState.onEach {
            if (it is BaseViewModelUiState.FlightControlCommandCheckAction) {
                result = true
            }
        }.takeWhile {
            // Collection continues until the first check action arrives; if none arrives
            // before the timeout, the result is null.
            it !is BaseViewModelUiState.FlightControlCommandCheckAction
        }.collect()
        result
    }

    // A timeout gives null, reported as false.
    if (result == null) {
        callback.invoke(false)
    } else {
        callback.invoke(result)
    }
}

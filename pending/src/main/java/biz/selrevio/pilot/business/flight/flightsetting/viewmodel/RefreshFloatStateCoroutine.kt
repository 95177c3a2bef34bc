/*
 * Replaces the _rtlTargetAlt state with the value returned by fetchRtlRadius.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FlightControlSettingViewModel.refreshFloatStateCoroutine() {
    _rtlTargetAlt.update {
        fetchRtlRadius()
    }
}

/*
 * Maps a battery-low failsafe selection index to a FailSafeMode. It applies the mode
 * asynchronously and immediately reports a PARAM_SET event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.HandleFlightModeChange
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback for battery low failsafe selection (applies the mode and reports the change)
 */
class BatteryLowFailSafeCallback(private val viewModel: FlightControlSettingViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Index 0 maps to WARNING, 1 to LAND and 2 to RETURN_LAND. Any other index gives null, and
        // nothing is applied or reported.
        val mode = when (index) {
            0 -> FailSafeMode.WARNING
            1 -> FailSafeMode.LAND
            2 -> FailSafeMode.RETURN_LAND
            else -> null
        }
        if (mode != null) {
            val model = viewModel
            // This call is only launched, so the report below is sent without waiting for the mode
            // change or checking its outcome.
            model.viewModelScope.launch { model.HandleFlightModeChange(mode) }
            val eventType = FlyEvent.EvenType.PARAM_SET
            val type = eventType.value
            val basicInfo = model.planeBasicInfo
            val nameMode = mode.name
            // The value is the enum name, so index 2 reports "RETURN_LAND" under the parameter
            // name "BatteryLowFailSafeMode".
            val flyParamSet = FlyEvent.FlyParamSet("BatteryLowFailSafeMode", nameMode, basicInfo)
            model.eventReportHandle.reportEvent(flyParamSet, type)
        }
    }
}

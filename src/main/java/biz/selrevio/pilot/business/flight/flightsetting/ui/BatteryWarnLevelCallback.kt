/*
 * Builds a text-input handler for the battery warning level. It ignores input unless it parses as
 * a number, then launches the threshold update and reports a parameter-set event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.WarnThresholdUpdater
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.screens.isNumeric

/**
 * 电池警告电量回调生成
 */
internal fun BatteryWarnLevelCallback(viewModel: FlightControlSettingViewModel): (String) -> Unit {
    return { warnLevelStr ->
        if (warnLevelStr.isNumeric()) {
            // Input that passes isNumeric but fails toFloatOrNull is dropped silently, with no
            // update and no report.
            warnLevelStr.toFloatOrNull()?.let { warnLevel ->
                viewModel.viewModelScope.launch { WarnThresholdUpdater(viewModel, warnLevel)() }
                // Sent right after launch returns, so the event does not wait for the update
                // coroutine to finish.
                viewModel.eventReportHandle.reportEvent(
                    eventType = FlyEvent.EvenType.PARAM_SET.value,
                    event = FlyEvent.FlyParamSet(
                        "BatteryWarnLevel",
                        warnLevel.toString(),
                        viewModel.planeBasicInfo
                    )
                )
            }
        }
    }
}

/*
 * Builds the callback for choosing a remote-control failsafe mode: it applies the mode through the
 * view model, then reports a parameter-set event carrying the mode name and the plane's basic
 * info.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamValue
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

internal fun RcFailSafeModeLambda(
    viewModel: FlightControlSettingViewModel,
): (ParamValue) -> Unit =
    { mode ->
        viewModel.viewModelScope.launch {
            // Launched in the view model scope, so the event below is reported at once, without
            // waiting for the setting to finish or succeed.
            viewModel.setRcFailSafeMode(mode)
        }
        // 遥控器丢失安全模式设置事件
        viewModel.eventReporter.report(
            FlyEvent.FlyParamSet(
                // 遥控器丢失安全模式
                "RcFailSafeMode",
                // 模式名称
                mode.name,
                viewModel.getPlaneBasicInfo()
            ),
            FlyEvent.EvenType.PARAM_SET.value
        )
    }

/*
 * Applies a chosen throttle failsafe mode in two independent steps. It launches ModeParamRefresh
 * with the mode in the view model scope. It then reports a FlyParamSet event carrying the mode
 * name and planeBasicInfo.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ModeParamRefresh
import kotlinx.coroutines.launch

/**
 * 油门失控保护模式选择回调：在 ViewModel 作用域中以所选模式启动协程，
 * 并上报一条参数设置事件。
 *
 * @property viewModel FlightControlSettingViewModel 实例
 */
class ThrottleFailSafeModeSelectLambda(
    private val viewModel: FlightControlSettingViewModel,
) : (ThrottleFailSafeMode) -> Unit {

    override fun invoke(mode: ThrottleFailSafeMode) {

        getViewModelScope(viewModel).launch(block = ModeParamRefresh(viewModel, mode, null))

        // The report is sent as soon as launch returns, so it goes out even if the coroutine has
        // not run yet or later fails.
        viewModel.eventReporter.report(

            FlyEvent.FlyParamSet(

                "ThrottleFailSafeMode",

                mode.name,

                viewModel.planeBasicInfo,
            ),

            FlyEvent.EvenType.PARAM_SET.value,
        )
    }
}

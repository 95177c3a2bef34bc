package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 电池警告电量回调生成
 */
internal fun BatteryWarnLevelCallback(viewModel: FlightControlSettingViewModel): (String) -> Unit {
    // Input that fails isNumeric or toFloatOrNull is dropped silently. In that case there is no
    // threshold update and no event. When it passes, the event carries the float text, so "20" is
    // reported as "20.0".
    return { warnLevelStr ->
        if (warnLevelStr.isNumeric()) {
            warnLevelStr.toFloatOrNull()?.let { warnLevel ->
                viewModel.updateBatteryWarnThreshold(warnLevel)
                viewModel.reportCommonEvent(
                    FlyEvent.EvenType.PARAM_SET.value,
                    FlyEvent.FlyParamSet(
                        "BatteryWarnLevel",
                        warnLevel.toString(),
                        viewModel.getPlaneBasicInfo()
                    )
                )
            }
        }
    }
}

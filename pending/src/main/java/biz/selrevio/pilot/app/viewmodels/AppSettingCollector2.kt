/*
 * Combines three setting flows with a fourth source and, on each combined emission, updates the
 * view model's capacity values and its setting state.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.combine

private suspend fun AppSettingCollector2(model: AppSettingViewModel) {

    combine(model.settingFlowA, model.settingFlowB, model.settingFlowC, StateTripleContinuation(null))
        .collect({ (brightnessLevel, isContinuousBright, isHiddenOsd, µAh) ->
            model.mCumulativeCapacity.doubleValue = µAh
            // The raw value is divided by 1,000,000 before formatting, so 2,500,000 is formatted
            // as 2.5.
            model.cumulativeCapacity.value =
                CumulativeCapacityFormat.format(µAh / 1000000f)

            model.settingState.value = AppSetting(
                brightnessLevel, isContinuousBright, isHiddenOsd
            )
        })
}

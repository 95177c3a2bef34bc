/*
 * Handles edits of a speed field. The text is parsed to a Float, converted with
 * ComposeTextUtils.convertSpeed under the current speedUnit, and the result goes to setWpRadius.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import app.logfile.SpeedUnit
import flightsetting.ui.ComposeTextUtils

/**
 * 速度值变化处理回调。
 *
 * 当速度输入框 onValueChange 时：
 * 1. 解析输入字符串为 Float，无法解析时忽略
 * 2. 根据当前速度单位进行换算
 * 3. 调用 ViewModel.setWpRadius
 */
internal class SpeedValueChangeHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>,
) : (String) -> Unit {

    override fun invoke(input: String) {
        // Input that is not a number, such as "abc" or "1.2.3", returns here and leaves the view
        // model untouched; "12.5" parses to 12.5f.
        val value = input.toFloatOrNull() ?: return
        // speedUnit.value is read on each call, so a unit change applies from the next edit on.
        viewModel.setWpRadius(ComposeTextUtils.convertSpeed(value, speedUnit.value).toFloat())
    }
}

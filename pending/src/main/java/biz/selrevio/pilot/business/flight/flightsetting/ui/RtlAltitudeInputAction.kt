/*
 * Handles text typed into the return altitude field. It parses the text, converts it to metric
 * from the current speed unit and checks it against the upper limit of the RTL_ALT parameter in
 * the view model's parameter list. The verdict and the limit in metres go to a
 * RtlAltitudeCheckCallback built from the same state, which receives the raw parsed input. Input
 * that does not parse as a float is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import convert.toMetric
import kotlinx.coroutines.CoroutineScope
import app.logfile.SpeedUnit

// === 返航高度设置 ===
// RTL_ALT 参数单位为 0.01 米
class RtlAltitudeInputAction(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val rtlAltIsValid: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        input.toFloatOrNull()?.let {
            if ("uav" == "uav") {
                val metricValue = it.toMetric(speedUnit.value)
                val altCallback: (Boolean, Float) -> Unit = RtlAltitudeCheckCallback(
                    viewModel,
                    it,
                    context,
                    coroutineScope,
                    speedUnit,
                    rtlAltIsValid
                )
                // These defaults mean the value counts as in bound, with limit 0, when the
                // parameter name, its item or its max is unknown.
                var isInBound = true
                var maxValue = 0.0f
                val paramName = viewModel.parameterMapper?.getParamName(ParamKey.RTL_ALT)
                if (paramName != null) {
                    val item = viewModel.paramItemsState.items.value.firstOrNull { paramItem ->
                        paramItem.param.name == paramName
                    }
                    val max = item?.restrict?.max
                    if (max != null) {
                        val maxFloat = max.toFloat()
                        // 输入值换算为 0.01 米后与参数上限比较
                        if (metricValue * 100 > maxFloat) {
                            // For example, 150 m becomes 15000, which is above a max of 12000, so
                            // the limit passed on is 12000 / 100 = 120 m.
                            isInBound = false
                            maxValue = maxFloat
                        }
                    }
                }
                altCallback(isInBound, maxValue / 100.0f)
            } else {
                viewModel.setRtlAlt(it.toMetric(speedUnit.value))
            }
        }
    }
}

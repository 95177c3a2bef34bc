/*
 * Validates a typed return-to-launch speed before it is applied. The text is parsed and converted
 * from the user's speed unit to metric. It is then checked against the max restriction of the
 * RTL_SPEED parameter, found through the view model's parameter provider and param items. The
 * verdict and the limit go to RtlSpeedCheckResultHandler.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logfile.SpeedUnit
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope
import units.convertSpeedToMetric

class SpeedInputHandler4(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val rtlSpeedIsValid: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Text that does not parse as a float, including empty input, is ignored and no callback
        // fires.
        val number = input.toFloatOrNull()
        if (number != null) {
            if ("uav" == "uav") {
                val speed = convertSpeedToMetric(input.toFloat(), speedUnit.value).toFloat()
                val onChecked: (Boolean, Float) -> Unit =
                    RtlSpeedCheckResultHandler(viewModel, input, context, coroutineScope, speedUnit, rtlSpeedIsValid)
                // The defaults mean valid with a zero limit whenever the provider, the parameter
                // id, its item or its max is missing.
                var valid = true
                var maxSpeed = 0.0f
                val provider = viewModel.parameterProvider
                if (provider != null) {
                    val paramId = provider.getParamId(ParamKey.RTL_SPEED)
                    if (paramId != null) {
                        val item = viewModel.paramItems.value.firstOrNull { it.param.id == paramId }
                        val max = item?.restrict?.max
                        if (max != null) {
                            val limit = max.toFloat()
                            // The parameter's max is compared in hundredths of the entered speed
                            if (speed * 100 > limit) {
                                valid = false
                                maxSpeed = limit
                            }
                        }
                    }
                }
                // Example: 5 m/s becomes 500; against a max of 400 it fails, so the handler
                // receives false and 4.0. Within the limit it receives true and 0.
                onChecked(valid, maxSpeed / 100.0f)
            } else {
                viewModel.setRtlSpeed(convertSpeedToMetric(input.toFloat(), speedUnit.value).toFloat())
            }
        }
    }
}

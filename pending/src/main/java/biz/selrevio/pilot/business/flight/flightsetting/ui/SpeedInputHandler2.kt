/*
 * Turns typed loiter-speed text into a confirmation step. Text that toFloatOrNull cannot parse
 * does nothing. Otherwise the speed is converted from the current speed unit and compared with the
 * maximum of the LOIT_SPEED parameter, which is held scaled by 100. The result goes to
 * SpeedLimitConfirmAction together with the raw text.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import conversion.UnitConverter
import kotlinx.coroutines.CoroutineScope
import app.logfile.SpeedUnit

class SpeedInputHandler2 (
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val loiterIsValid: MutableState<Boolean>
) : (String) -> Unit{
    override fun invoke(value: String) {
        value.toFloatOrNull()?.let {
            if ("uav" == "uav"){
                val speed = UnitConverter.convertSpeed(value.toFloat(), speedUnit.value).toFloat()
                val confirmAction = SpeedLimitConfirmAction(viewModel,value,context,coroutineScope,speedUnit,loiterIsValid)
                var isValid = true
                var maxSpeed = 0f
                // The parameter's upper limit is scaled by 100 relative to the entered speed
                val limit = viewModel.parameterService?.resolveParamName(ParamKey.LOIT_SPEED)?.let { name ->
                    viewModel.sensorList.dataStore.value.firstOrNull { item -> item.param.name == name }
                }?.restrict?.max?.toFloat()
                // Example: a converted speed of 12 gives 1200. Against a limit of 1000 this is
                // invalid, and 1000 / 100 = 10 is passed on as the maximum.
                if (limit != null && speed * 100 > limit) {
                    isValid = false
                    maxSpeed = limit
                }
                confirmAction.invoke(isValid, maxSpeed / 100f)
            }else{
                viewModel.setLoiterSpeed(UnitConverter.convertSpeed(value.toFloat(),speedUnit.value).toFloat())
            }
        }
    }
}

/*
 * Builds one RcInData entry for each RC input channel from 6 to 16 and publishes the whole list to
 * channelListFlow in a single update. For each channel it fills the service's option-parameter
 * name template with the channel number, reads the cached value, and labels it from the option
 * table for the vehicle type, but only on ArduPilot autopilots. Any channel whose option cannot be
 * resolved gets the multi-rotor do-nothing option instead, so the list always holds eleven
 * entries.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import kotlinx.coroutines.flow.update
import messages.FixedWingRcInOption
import messages.MultiRotorRcInOption
import messages.RcInOption
import messages.RoverRcInOption
import messages.VehicleType
import com.divpundir.mavlink.definitions.minimal.MavAutopilot

internal fun RcInSettingViewModel.loadRcInChannels() {

    val state = ArrayList<RcInData>()
    // Channels 6 through 16 carry a configurable RC input option
    for (i in 6 until 17) {
        val service = parameterController
        var option: RcInOption? = null
        if (service != null) {
            val template = service.resolveParamName(ParamKey.RC_IN_OPTION)
            if (template != null) {
                // With i = 9, every {{CHANNEL}} in the template becomes "9".
                val paramName = template.replace("{{CHANNEL}}", i.toString())
                val param = service.paramCache[paramName]
                if (param != null) {
                    val value = param.paramValue.toInt()
                    val vehicleInfo = service.vehicleConfig.vehicleInfo
                    val vehicleType = messages.MavTypeMapper.toVehicleType(vehicleInfo.vehicleType)
                    // Option labels are only known for ArduPilot vehicles
                    if (vehicleInfo.autopilotType == MavAutopilot.ARDUPILOTMEGA) {
                        option = when (vehicleType) {
                            // A value missing from the table keeps its number with an empty label,
                            // so it does not reach the fallback below.
                            VehicleType.MultiRotor -> RcInOption(
                                value,
                                MultiRotorRcInOption.entries.firstOrNull { it.value == value }?.label ?: ""
                            )
                            VehicleType.FixedWing, VehicleType.VTOL -> RcInOption(
                                value,
                                FixedWingRcInOption.entries.firstOrNull { it.value == value }?.label ?: ""
                            )
                            VehicleType.RoverBoat -> RcInOption(
                                value,
                                RoverRcInOption.entries.firstOrNull { it.value == value }?.label ?: ""
                            )
                            else -> null
                        }
                    }
                }
            }
        }

        // Fall back to "do nothing" when the option could not be resolved
        if (option == null) {
            // The fallback comes from the multi-rotor table even for other vehicle types.
            val doNothing = MultiRotorRcInOption.DO_NOTHING
            option = RcInOption(doNothing.value, doNothing.label)
        }

        state.add(RcInData(i, option))
    }

    channelListFlow.update { state }

}

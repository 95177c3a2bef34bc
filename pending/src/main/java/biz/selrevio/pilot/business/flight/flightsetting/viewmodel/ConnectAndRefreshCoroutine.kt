/*
 * Refreshes parameters on a connected vehicle; otherwise it sends a FORMAT_VERSION parameter set
 * of zero, waits, then reboots. The callback tells which path ran: false for the refresh, true for
 * the reboot path.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamSet
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vehicle.VehicleIds

suspend fun FlightControlSettingViewModel.connectAndRefreshCoroutine(callback: (Boolean) -> Unit) {
    val isConnected = isConnected()
    if (isConnected) {
        commandService?.preflightStorage(2, -1)
        sendPlaneAction(FlyEvent.PlaneActionType.REFRESH_PARAM, "")
        // The parameter refresh runs as its own viewModelScope job, so the callback below fires
        // without waiting for it to finish.
        viewModelScope.launch(block = RefreshParamsAction(this@connectAndRefreshCoroutine))
        callback.invoke(false)
    } else {
        parameterService?.let {
            val builder = ParamSet.Builder()
            builder.targetSystem = VehicleIds.currentSystemId()
            builder.targetComponent = 1u
            builder.paramId = "FORMAT_VERSION"
            builder.paramValue = 0.0F
            builder.paramType = MavEnumValue.fromValue(MavParamType.UINT16.value)
            val param = builder.build()
            it.sender.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), param)
        }
        // Waits 1.5 s after the parameter send before calling back and issuing the reboot.
        delay(1500L)
        callback.invoke(true)
        commandService?.rebootShutdown()
        afterReboot()
    }
}

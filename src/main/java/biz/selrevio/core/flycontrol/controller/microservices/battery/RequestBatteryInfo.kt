/*
 * Asks the autopilot to send two messages by issuing two REQUEST_MESSAGE commands: message id 372
 * first, then 370 after 500 ms. Each command is sent and awaited in its own coroutine on the
 * controller's scope. Because of that, invoke does not wait for either acknowledgement and only
 * suspends for the delay. Each result is only written to the debug log, so a failed or rejected
 * request changes no state here.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.minimal.MavComponent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.log.Log2 as Log

import vehicle.targetSystemId

internal class RequestBatteryInfo(
    private val controller: BatteryController,
) {
    suspend operator fun invoke() {
        /* Battery info */
        val batteryInfoCommand = CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.REQUEST_MESSAGE.value)
            // COMMAND_LONG parameters are floats, so the requested message id is passed as a float
            // in param1.
            param1 = 372u.toFloat()
        }.build()
        // The send is launched rather than awaited, so a slow acknowledgement does not hold back
        // the 500 ms pacing before the second request.
        controller.scope.launch {
            val result = controller.commands.sendCommandAndWait(batteryInfoCommand)
            Log.debug("requestBatteryInfo.command:$batteryInfoCommand, result:$result", "BatteryController")
        }

        /* Smart battery info */
        delay(500)
        // The second command is built only after the delay, so the two requests always go out at
        // least 500 ms apart.
        val smartBatteryInfoCommand = CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.REQUEST_MESSAGE.value)
            param1 = 370u.toFloat()
        }.build()
        // This is awaited separately from the first launch. The two sends can therefore overlap
        // and their log lines may appear in either order.
        controller.scope.launch {
            val result = controller.commands.sendCommandAndWait(smartBatteryInfoCommand)
            Log.debug("requestSmartBatteryInfo.command:$smartBatteryInfoCommand, result:$result", "BatteryController")
        }
    }
}

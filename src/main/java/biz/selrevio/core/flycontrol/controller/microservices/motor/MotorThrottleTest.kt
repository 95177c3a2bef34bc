package biz.selrevio.core.flycontrol.controller.microservices.motor

import com.divpundir.mavlink.api.MavEnumValue

import com.divpundir.mavlink.definitions.minimal.MavComponent

import vehicle.targetSystemId

import com.divpundir.mavlink.definitions.common.MotorTestOrder
import com.divpundir.mavlink.definitions.common.MotorTestThrottleType
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd

class MotorThrottleTest(
    private val motorController: MotorController,
    private val motorNumber: Int,
    private val throttle: Int,
    private val timeOut: Int,
) {
    suspend operator fun invoke() {
        val commandCtrl = motorController.commandController
        // DO_MOTOR_TEST to autopilot component 1, with throttle as a percentage. Every parameter
        // is sent as a float.
        commandCtrl.sendCommandAndWait(CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.DO_MOTOR_TEST.value)
            param1 = motorNumber.toFloat() //motor 电机号码
            param2 = MotorTestThrottleType.MOTOR_TEST_THROTTLE_PERCENT.value
                .toFloat() // Throttle type (0: throttle percentage, 1: PWM, 2: pilot throttle channel pass-through. See MOTOR_TEST_THROTTLE_TYPE enum).
            param3 = throttle.toFloat() //Throttle value.
            param4 = timeOut.toFloat() //Timeout (in seconds).
            param5 = 0f//The motor count (in case the autopilot does support this, otherwise set param1 respectively). If no specific motor is set param1 is used.
            param6 = MotorTestOrder.DEFAULT.value
                .toFloat()// Motor test order. See MOTOR_TEST_ORDER enum
        }.build())
    }
}

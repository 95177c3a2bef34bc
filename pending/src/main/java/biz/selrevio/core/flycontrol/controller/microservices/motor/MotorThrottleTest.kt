package biz.selrevio.core.flycontrol.controller.microservices.motor

import com.divpundir.mavlink.api.MavEnumValue

import d6.g_2

import vehicle.targetSystemId

import x5.dh
import x5.fh
import x5.m3_2
import x5.ub_2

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
        commandCtrl.sendCommandAndWait(m3_2().apply {
            a = targetSystemId()
            b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            c = MavEnumValue.fromValue(ub_2.DO_MOTOR_TEST.value)
            d = motorNumber.toFloat() //motor 电机号码
            e = fh.MOTOR_TEST_THROTTLE_PERCENT.value
                .toFloat() // Throttle type (0: throttle percentage, 1: PWM, 2: pilot throttle channel pass-through. See MOTOR_TEST_THROTTLE_TYPE enum).
            f = throttle.toFloat() //Throttle value.
            g = timeOut.toFloat() //Timeout (in seconds).
            h = 0f//The motor count (in case the autopilot does support this, otherwise set param1 respectively). If no specific motor is set param1 is used.
            i = dh.DEFAULT.value
                .toFloat()// Motor test order. See MOTOR_TEST_ORDER enum
        }.a())
    }
}

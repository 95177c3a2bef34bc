/*
 * Translates a motor number into the flight controller's motor index for the selected frame, then
 * starts a motor test through two paths: the view model's MotorTestSender inside a launched
 * coroutine, and the motor controller's launchCommand. The frame class picks the table, and for
 * quad, hexa and octa frames the frame type picks the permutation; tri frames use one table for
 * all types. Any combination without an entry leaves the number unchanged, and that includes a
 * null or UNDEFINED frame. A null throttle becomes 10 on both paths.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.frame.DefaultFrameType
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import kotlinx.coroutines.launch

/**
 * motorNumber is the number shown to the user, counted from 1 as in the tables below; throttle may
 * be null, and durationTime is forwarded unchanged to both send paths.
 */
data class MotorCalibrationStep(
    val viewModel: MotorCalibrationViewModel,
    val motorNumber: Int,
    val throttle: Int?,
    val durationTime: Int,
) {
    suspend fun execute() {
        // 将电机索引转换为飞行控制器电机索引
        var flightControllerMotorIndex = motorNumber
        // The selected frame is read once here, so a change to selectedMotorState after this line
        // does not affect the index used by this call.
        val frame = viewModel.selectedMotorState.value
        // A null frame or an UNDEFINED class skips every table, so the test goes to motor index
        // motorNumber.
        if (frame != null && frame.frameClass != FrameClass.UNDEFINED) {
            when (frame.frameClass) {
                FrameClass.QUAD -> { // 四旋翼
                    when (frame.frameType) {
                        DefaultFrameType.X, DefaultFrameType.H -> {
                            // Numbers outside 1 to 4 reach the empty else and keep their value, so
                            // motor 5 on a quad X frame is sent as 5.
                            when (motorNumber) {        // 1 --> 1,  2 --> 3,  3 --> 4,  4 --> 2
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 3
                                3 -> flightControllerMotorIndex = 4
                                4 -> flightControllerMotorIndex = 2
                                else -> {}
                            }
                        }
                        DefaultFrameType.PLUS -> { // 加号
                            when (motorNumber) {       // 1 --> 2,  2 --> 4,  3 --> 1,  4 --> 3
                                1 -> flightControllerMotorIndex = 2
                                2 -> flightControllerMotorIndex = 4
                                3 -> flightControllerMotorIndex = 1
                                4 -> flightControllerMotorIndex = 3
                                else -> {}
                            }
                        }
                        // V reuses the X and H permutation, so motor 2 is sent as index 3 here as
                        // well.
                        DefaultFrameType.V -> { // V
                            when (motorNumber) {     // 1 --> 1,  2 --> 3,  3 --> 4,  4 --> 2
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 3
                                3 -> flightControllerMotorIndex = 4
                                4 -> flightControllerMotorIndex = 2
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                FrameClass.HEXA -> { // 6旋翼
                    when (frame.frameType) {
                        // Worked case: on a hexa X or H frame, motor 5 becomes index 1 and motor 1
                        // becomes index 2, while numbers 7 and up pass through.
                        DefaultFrameType.X, DefaultFrameType.H -> { // 1 --> 2,  2 --> 5,  3 --> 6,  4 --> 3,  5 --> 1,  6 --> 4
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 2
                                2 -> flightControllerMotorIndex = 5
                                3 -> flightControllerMotorIndex = 6
                                4 -> flightControllerMotorIndex = 3
                                5 -> flightControllerMotorIndex = 1
                                6 -> flightControllerMotorIndex = 4
                                else -> {}
                            }
                        }
                        // Hexa PLUS has its own permutation, and hexa types other than X, H and
                        // PLUS get no remapping.
                        DefaultFrameType.PLUS -> { // 加号 --- 1 --> 1,  2 --> 4,  3 --> 5,  4 --> 2,  5 --> 6,  6 --> 3
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 4
                                3 -> flightControllerMotorIndex = 5
                                4 -> flightControllerMotorIndex = 2
                                5 -> flightControllerMotorIndex = 6
                                6 -> flightControllerMotorIndex = 3
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                // Octa H, X and PLUS share an identical table while V uses a different one, and
                // other octa types keep motorNumber.
                FrameClass.OCTA -> { // 8旋翼
                    when (frame.frameType) {
                        DefaultFrameType.H -> { // 1 --> 1,  2 --> 5,  3 --> 2,  4 --> 4,  5 --> 8,  6 --> 6,  7 --> 7,  8 --> 3
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 5
                                3 -> flightControllerMotorIndex = 2
                                4 -> flightControllerMotorIndex = 4
                                5 -> flightControllerMotorIndex = 8
                                6 -> flightControllerMotorIndex = 6
                                7 -> flightControllerMotorIndex = 7
                                8 -> flightControllerMotorIndex = 3
                                else -> {}
                            }
                        }
                        DefaultFrameType.X -> { // 1 --> 1,  2 --> 5,  3 --> 2,  4 --> 4,  5 --> 8,  6 --> 6,  7 --> 7,  8 --> 3
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 5
                                3 -> flightControllerMotorIndex = 2
                                4 -> flightControllerMotorIndex = 4
                                5 -> flightControllerMotorIndex = 8
                                6 -> flightControllerMotorIndex = 6
                                7 -> flightControllerMotorIndex = 7
                                8 -> flightControllerMotorIndex = 3
                                else -> {}
                            }
                        }
                        DefaultFrameType.PLUS -> { // 加号 --- 1 --> 1,  2 --> 5,  3 --> 2,  4 --> 4,  5 --> 8,  6 --> 6,  7 --> 7,  8 --> 3
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 1
                                2 -> flightControllerMotorIndex = 5
                                3 -> flightControllerMotorIndex = 2
                                4 -> flightControllerMotorIndex = 4
                                5 -> flightControllerMotorIndex = 8
                                6 -> flightControllerMotorIndex = 6
                                7 -> flightControllerMotorIndex = 7
                                8 -> flightControllerMotorIndex = 3
                                else -> {}
                            }
                        }
                        // In the V table motor 4 keeps index 4, motor 1 goes to 7 and motor 7 goes
                        // back to 1.
                        DefaultFrameType.V -> { // 1 --> 7,  2 --> 3,  3 --> 6,  4 --> 4,  5 --> 8,  6 --> 2,  7 --> 1,  8 --> 5
                            when (motorNumber) {
                                1 -> flightControllerMotorIndex = 7
                                2 -> flightControllerMotorIndex = 3
                                3 -> flightControllerMotorIndex = 6
                                4 -> flightControllerMotorIndex = 4
                                5 -> flightControllerMotorIndex = 8
                                6 -> flightControllerMotorIndex = 2
                                7 -> flightControllerMotorIndex = 1
                                8 -> flightControllerMotorIndex = 5
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                // Tri frames ignore frameType and map 1 to 1, 2 to 4, 3 to 2 and 4 to 3; this when
                // is a statement, so it needs no else and other numbers pass through.
                FrameClass.TRI -> { // 三旋翼
                    when (motorNumber) {
                        1 -> flightControllerMotorIndex = 1
                        2 -> flightControllerMotorIndex = 4
                        3 -> flightControllerMotorIndex = 2
                        4 -> flightControllerMotorIndex = 3
                    }
                }
                else -> {}
            }
        }

        // 油门为空时默认 10
        val throttleValue = throttle ?: 10
        // 启动协程
        viewModel.viewModelScope.launch {
            // MotorTestSender gets the duration before the throttle, and execute does not wait for
            // this coroutine before moving on to launchCommand.
            viewModel.MotorTestSender(
                flightControllerMotorIndex, // 转到MAV的电机编号
                durationTime,
                throttleValue
            )
        }
        // 发送指令
        viewModel.motorController?.launchCommand(
            flightControllerMotorIndex, // 转到MAV的电机编号
            throttle ?: 10,
            durationTime
        )
    }
}

/*
 * Starts a calibration step. It sets isServo and isRotating to true, then calls sendMotorCommand
 * on MotorCalibrationViewModel with 2, the channel of the third aileron entry, and
 * RotationStopAction built on isRotating.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AileronConfig
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel

/**
 * 开始校准动作。
 *
 * 点击按钮时：
 * 1. 设置 isServo.value = true 表示伺服模式
 * 2. 设置 isRotating.value = true 表示旋转中
 * 3. 取索引 2 的副翼项的 channel 号，通过 ViewModel 发送命令
 */
internal class CalibrationStartAction2(
    private val viewModel: MotorCalibrationViewModel,
    private val ailerons: SnapshotStateList<AileronConfig>,
    private val isServo: MutableState<Boolean>,
    private val isRotating: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isServo.value = true
        isRotating.value = true
        // ailerons must hold at least three entries. With fewer, ailerons[2] throws
        // IndexOutOfBoundsException before any command is sent, but after both flags are already
        // true.
        val config = ailerons[2]
        viewModel.sendMotorCommand(
            2,
            RotationStopAction(isRotating),
            config.channel,
        )
    }
}

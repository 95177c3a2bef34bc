/*
 * Builds a labelled slider card for the pitch rate D value, with a fixed step of 0.001. The
 * current value is read from pitchRateDState. It is unwrapped with !!, so the state must hold a
 * non-null value whenever this content is composed. Finished changes go through a
 * RollRateSliderHandler built on the same view model. The slider range depends on the autopilot
 * type and, for ArduPilot, also on the vehicle type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import screens.labeledSlider
import messages.VehicleType

/**
 * 俯仰率D值调节卡片内容
 *
 * 提供俯仰率D值调节的滑块界面，根据自动驾驶类型和飞行器类型显示不同的范围
 *
 * @param viewModel 进阶调参视图模型，用于获取自动驾驶类型
 * @param pitchRateDState 俯仰率D值状态，用于存储当前的俯仰率D值
 * @param mavTypeState 飞行器类型状态，决定滑块的范围
 */
fun PitchRateDCardContent(
    viewModel: AdvancedTuningViewModel,
    pitchRateDState: State<Float?>,
    mavTypeState: State<VehicleType>,
): @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.padding(8.dp)
    val pitchRate = stringResource(R.string.flight_tuning_pitch_rate_d_title)
    val pitchRateVal = pitchRateDState.value!!
    val onValueChangeFinished = RollRateSliderHandler(viewModel)
    val rangePair = if (viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA) {
        // An ArduPilot fixed-wing gets 0.001 to 0.03; any other ArduPilot vehicle gets 0.0 to
        // 0.05.
        if (mavTypeState.value == VehicleType.FixedWing) 0.001f..0.03f else 0.0f..0.05f
    } else {
        // Every non-ArduPilot autopilot uses 0.0 to 0.05 whatever the vehicle type.
        0.0f..0.05f
    }
    if (viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA) {
        // 读取飞行器类型，结果不影响步长
        mavTypeState.value
        VehicleType.Companion
    }
    labeledSlider(
        modifier,
        pitchRate,
        pitchRateVal,
        onValueChangeFinished,
        rangePair,
        0.001f
    )
}

package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

/**
 * 修改 热成像温度参数校准：高增益高温校准
 * @param highGainHighTemp 高增益高温值
 * @return 输入事件
 */
fun HighGainHighTempInputAction(highGainHighTemp: MutableState<Int?>) = { input: String ->
    val temp = input.toIntOrNull()
    highGainHighTemp.value = temp
}

package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.camera.ThermalTempCaliParameter
import kotlinx.coroutines.CoroutineScope

/**
 * 获取高低增益校准基准温度
 */
fun LoadThermalCaliParamsCoroutine(
    thermalTempCaliParameter: State<ThermalTempCaliParameter?>,
    lowGainLowTemp: MutableState<Int?>,
    lowGainHighTemp: MutableState<Int?>,
    highGainLowTemp: MutableState<Int?>,
    highGainHighTemp: MutableState<Int?>
): suspend CoroutineScope.() -> Unit = {
    lowGainLowTemp.value = thermalTempCaliParameter.value?.lowGainLowTemp
    lowGainHighTemp.value = thermalTempCaliParameter.value?.lowGainHighTemp
    highGainLowTemp.value = thermalTempCaliParameter.value?.highGainLowTemp
    highGainHighTemp.value = thermalTempCaliParameter.value?.highGainHighTemp
}

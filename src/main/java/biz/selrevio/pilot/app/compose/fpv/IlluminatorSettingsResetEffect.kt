package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import messages.IlluminatorDevice

/**
 * When the illuminator function is hidden, or the illuminator has no status or is disabled, clear all auxiliary states.
 * @param illuminator 照明灯设备
 * @param showIlluminatorFunction 照明灯伸缩开关
 * @param showStrobe 频闪面板显示开关
 * @param showLightMode 灯模式选择开关
 * @param showBrightnessSlider 亮度条显示开关
 * @param showGimbalControl 舵机控制面板显示开关
 * @param showCalibration 校准面板显示开关
 */
@Composable
fun IlluminatorSettingsResetEffect(
    illuminator: IlluminatorDevice,
    showIlluminatorFunction: MutableState<Boolean>,
    showStrobe: MutableState<Boolean>,
    showLightMode: MutableState<Boolean>,
    showBrightnessSlider: MutableState<Boolean>,
    showGimbalControl: MutableState<Boolean>,
    showCalibration: MutableState<Boolean>
) {
    // Reruns whenever the expanded flag or the device status changes; the expanded flag itself is
    // never cleared here.
    LaunchedEffect(showIlluminatorFunction.value, illuminator.status) {
        val status = illuminator.status
        // 使能开启可展开，否则不可以
        if(!showIlluminatorFunction.value || status == null || status.enable.not()) {
            // Collapsed, null status or disabled closes every sub-panel, so none reopens stale
            // when the light comes back.
            showStrobe.value = false
            showLightMode.value = false
            showBrightnessSlider.value = false
            showGimbalControl.value = false
            showCalibration.value = false
        }
    }
}

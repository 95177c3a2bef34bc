/*
 * Passes each value of the pair's second flow to updateSettingValue and ignores the first element.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> CameraSettingViewModel.collectSecondFlowCoroutine(flowPair: Pair<*, Flow<T>>) {
    flowPair.second.collect { value ->
        updateSettingValue(
            settingData = _cameraStreamSetting.value as SettingData,
            value = value,
            onUpdateCameraSettingCallback = {
                updateSettingCache.updateCameraSettingCache(it)
            },
        )
    }
}

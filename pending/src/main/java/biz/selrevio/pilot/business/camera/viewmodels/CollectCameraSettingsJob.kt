/*
 * Calls refreshCameraSettings on every emission of the pair's first flow, suspending until that
 * flow completes.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.Flow

@JvmName("collectCameraSettingsJob")
/**
 * 当相机设置更改时，更新 UI 状态
 */
suspend fun CameraSettingViewModel.collectCameraSettingsJob(flowPair: Pair<Flow<*>, *>) {
    flowPair.first.collect {
        refreshCameraSettings()
    }
}

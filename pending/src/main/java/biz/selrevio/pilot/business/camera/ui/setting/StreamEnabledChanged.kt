/*
 * Callback taking a switch state and a text. It launches ResetCameraSettingsLambda in the view
 * model's scope with both values plus null, and returns without waiting for that block to run.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ResetCameraSettingsLambda
import kotlinx.coroutines.launch

/**
 * 将开关状态和对应文本交给ViewModel处理
 */
class StreamEnabledChanged(
    private val settingViewModel: CameraSettingViewModel
) : Function2<Boolean, String, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: String
    ) {
        getViewModelScope(
            settingViewModel
        ).launch(
            block = ResetCameraSettingsLambda(
                settingViewModel,
                p1,
                p2,
                null
            )
        )
    }
}

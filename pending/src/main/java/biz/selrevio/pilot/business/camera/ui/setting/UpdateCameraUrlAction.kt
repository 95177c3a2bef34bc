/*
 * Callback that receives new URL text for one camera and saves it through a SaveCameraSetting
 * block launched on Dispatchers.IO in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraPusherSettingData
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveCameraSetting
import kotlin.collections.y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 更新相机推流url
 */
class UpdateCameraUrlAction(
    private val viewModel: CameraSettingViewModel,
    private val cameraName: CameraName
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // The current push settings are looked up by camera name in the holder's state flow value.
        // pushSetting is null when no entry matches or its pushSettings is null, and that null is
        // still handed to the save block.
        val pusherData = viewModel.cameraDataHolder.stateFlow.value.find { it.name == cameraName }
        val pushSetting = pusherData?.pushSettings?.let { y_2.R3(it) as CameraPusherSettingData? }
        getViewModelScope(viewModel)
            .launch(
                Dispatchers.IO,
                block = SaveCameraSetting(
                    viewModel,
                    pushSetting,
                    cameraName,
                    p1,
                    null
                )
            )
    }
}

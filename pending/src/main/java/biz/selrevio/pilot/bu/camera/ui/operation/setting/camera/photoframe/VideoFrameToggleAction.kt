/*
 * Maps a frame type to a CameraScreenType by index, pairs it with the switch state and sends it to
 * the view model in a coroutine.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.ui.operation.setting.camera.FrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraPhotoStatusUpdate
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraScreenStatusInfo
import app.camera.CameraScreenType
import kotlinx.coroutines.launch
import log.AppLogger
import screens.getViewModelScope

class VideoFrameToggleAction(
    private val controlViewModel: CameraViewModel,
    private val videoFrame: FrameType
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(operationEnabled: Boolean) {
        // Throws a NullPointerException when fromValue returns null for the index.
        val screenType = CameraScreenType.fromValue(videoFrame.index)!!
        val cameraStatus = CameraScreenStatusInfo(screenType, operationEnabled)
        getViewModelScope(controlViewModel).launch(block = CameraPhotoStatusUpdate(controlViewModel, cameraStatus, null))
        // Logged right after launch, so this line can appear before the status update has run.
        AppLogger.debug("RecordSetting request cameraStatus", "CameraInfo")
    }
}

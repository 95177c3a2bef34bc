/*
 * Maps a zoom-in press flag to zoom commands: true launches SetCameraZoomLambda with ZoomType.In
 * and false with ZoomType.Stop, each in its own coroutine in the view model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetCameraZoomLambda

import app.camera.ZoomType

import kotlinx.coroutines.launch

internal class ZoomInHandler(
    private val mavlinkControlViewModel: MavlinkCameraViewModel?,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // With a null view model the event is dropped silently.
        mavlinkControlViewModel?.run {
            viewModelScope.launch(
                block = SetCameraZoomLambda(this, if (it) ZoomType.In else ZoomType.Stop, null)
            )
        }
    }

}

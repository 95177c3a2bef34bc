/*
 * Same parse, cancel and relaunch flow as LensIndexHandler, but it launches
 * DelayedLensSwitchContinuation. Both classes store into the view model's lensSwitchJob, so on the
 * same view model a call to either one cancels a job started by the other.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.x1
import androidx.lifecycle.viewModelScope
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DelayedLensSwitchContinuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class LensIndexInputHandler(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: x1<CameraLensType2>,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        invoke(o as String)
        return Unit
    }

    fun invoke(value: String) {
        // Parsing happens before the cancel, so unparseable text leaves any running switch job
        // alone and lets NumberFormatException propagate.
        val index = value.toInt()
        // The job receives the lens type held at the moment of this call.
        val lensType = cameraLensType.value
        controlViewModel.apply {
            lensSwitchJob?.cancel(null)
            lensSwitchJob = viewModelScope.launch(
                block = DelayedLensSwitchContinuation(this@apply, lensType, index, null)
            )
        }
    }
}

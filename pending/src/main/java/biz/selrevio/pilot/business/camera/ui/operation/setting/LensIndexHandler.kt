/*
 * Turns a lens index typed as text into a lens switch. The string is parsed with toInt, the
 * current lens type is read from cameraLensType, and LensBrightnessCoroutine is launched in the
 * view model's scope. The job is stored in lensSwitchJob so the next input can cancel it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.x1
import androidx.lifecycle.viewModelScope
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.LensBrightnessCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class LensIndexHandler(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: x1<CameraLensType2>,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        invoke(o as String)
        return Unit
    }

    fun invoke(value: String) {
        // toInt throws NumberFormatException for text such as "2a" or "1.5". That happens before
        // any job is cancelled.
        val index = value.toInt()
        val lensType = cameraLensType.value
        controlViewModel.apply {
            // Cancel, then replace: inputs 1 and then 2 cancel the job started for 1, leaving only
            // the job for 2 active.
            lensSwitchJob?.cancel(null)
            lensSwitchJob = viewModelScope.launch(block = LensBrightnessCoroutine(this@apply, lensType, index, null))
        }
    }
}

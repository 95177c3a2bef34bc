/*
 * Handles picking a lens type. It first writes the choice into cameraLensType, then launches
 * SwitchLensCoroutine with that value. Unlike the index handlers it keeps no Job, so earlier
 * switches are not cancelled.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.x1
import androidx.lifecycle.viewModelScope
import app.camera.CameraLensType2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SwitchLensCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class LensTypeChangeHandler(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: x1<CameraLensType2>,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        invoke(o as CameraLensType2)
        return Unit
    }

    fun invoke(value: CameraLensType2) {
        cameraLensType.value = value
        // Reading back the value just written means the job gets exactly what cameraLensType now
        // holds.
        val lensType = cameraLensType.value
        controlViewModel.viewModelScope.launch(block = SwitchLensCoroutine(controlViewModel, lensType, null))
    }
}

/*
 * Flips the custom AI model between loaded and unloaded when called as a no-argument click
 * callback. toggle reads the current status and picks the opposite one. It then launches
 * StorageStatusMessageCoroutine in the view model's scope with that status and a ConnectionMode
 * built from the context, so the work is cancelled along with the view model.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.runtime.v4_2
import androidx.lifecycle.viewModelScope
import app.camera.CustomAiModelResponseData
import app.camera.LoadState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.StorageStatusMessageCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class AiModeToggleAction(
    private val controlViewModel: CameraControlViewModel,
    private val customAiModeData: v4_2<CustomAiModelResponseData>,
    private val context: Context,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        toggle()
        return Unit
    }

    fun toggle() {
        val current = customAiModeData.value
        // Any status other than LOAD maps to LOAD. The shared state is not written here, so the
        // label changes only when something else updates it.
        val nextStatus = if (current.status == LoadState.LOAD) LoadState.UNLOAD else LoadState.LOAD
        val modeFlow = ConnectionMode(context)
        controlViewModel.viewModelScope.launch(
            block = StorageStatusMessageCoroutine(controlViewModel, nextStatus, modeFlow, null)
        )
    }
}

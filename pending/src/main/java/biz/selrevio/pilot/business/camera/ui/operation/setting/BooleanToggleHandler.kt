/*
 * Passes a switch's Boolean to the view model by launching SetEnableFlagCoroutine in
 * viewModelScope. The untyped invoke casts its one argument, so a non-Boolean throws
 * ClassCastException.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetEnableFlagCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class BooleanToggleHandler(
    private val controlViewModel: CameraControlViewModel,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        invoke((o as Boolean))
        return Unit
    }

    fun invoke(enabled: Boolean) {
        // No Job is kept, so launches from earlier toggles are never cancelled by later ones.
        controlViewModel.viewModelScope.launch(block = SetEnableFlagCoroutine(controlViewModel, enabled, null))
    }
}

/*
 * Starts IlluminatorStarter in the view model's scope, with null as its second argument, and then
 * hides the light mode panel.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorStarter
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import kotlinx.coroutines.launch

class LightModeResetAction(
    private val illuminatorViewModel: IlluminatorViewModel,
    private val showLightMode: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        getViewModelScope(illuminatorViewModel).launch(
            block = IlluminatorStarter(illuminatorViewModel, null)
        )
        // This runs as soon as launch returns, so the panel hides without waiting for the started
        // coroutine to finish.
        showLightMode.value = false
    }
}

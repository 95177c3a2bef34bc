/*
 * Click handler that launches IlluminatorToggleJob with a null argument in the view model's scope,
 * then clears showLightMode. The flag clears at once, without waiting for the launched job.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorToggleJob
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import kotlinx.coroutines.launch

class LightModeDismissAction(
    private val illuminatorViewModel: IlluminatorViewModel,
    private val showLightMode: MutableState<Boolean>
) : () -> kotlin.Unit {
  override operator fun invoke() {
    illuminatorViewModel.viewModelScope.launch(block = IlluminatorToggleJob(illuminatorViewModel, null))
    showLightMode.value = false
  }
}

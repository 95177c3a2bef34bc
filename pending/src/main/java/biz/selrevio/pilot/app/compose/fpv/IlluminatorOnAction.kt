/*
 * Launches SetStrobeJob with false in the illuminator view model's scope, so the job keeps running
 * after the click and is cancelled when that view model is cleared.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetStrobeJob
import kotlinx.coroutines.launch

class IlluminatorOnAction(
    private val illuminatorViewModel: IlluminatorViewModel
) : () -> Unit {
    override fun invoke() {
        illuminatorViewModel.viewModelScope.launch {
            SetStrobeJob(false, illuminatorViewModel)
        }
    }
}

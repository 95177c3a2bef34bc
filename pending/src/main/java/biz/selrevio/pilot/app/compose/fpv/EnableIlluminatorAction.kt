/*
 * A no-argument action that turns the illuminator on by launching SetIlluminatorEnabledJob(true,
 * …) in the view model's scope.
 */
package biz.selrevio.pilot.app.compose.fpv

import app.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetIlluminatorEnabledJob
import kotlinx.coroutines.launch

internal class EnableIlluminatorAction(private val illuminatorViewModel: IlluminatorViewModel) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the enable request completes after invoke has already
        // returned.
        getViewModelScope(illuminatorViewModel).launch(block = SetIlluminatorEnabledJob(true, illuminatorViewModel, null))
    }
}

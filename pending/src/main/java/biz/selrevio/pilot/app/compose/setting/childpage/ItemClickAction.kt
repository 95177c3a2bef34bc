/*
 * Click handler that launches RemoveBroadcastLambda with the view model and fixed index in
 * viewModelScope, so invoke returns immediately and the work is cancelled once that ViewModel is
 * cleared.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.RemoveBroadcastLambda
import kotlinx.coroutines.launch

class ItemClickAction(
    private val viewModel: AppSettingViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = viewModel
        val index = index
        viewModel.viewModelScope.launch(block = RemoveBroadcastLambda(viewModel, index, null))
    }
}

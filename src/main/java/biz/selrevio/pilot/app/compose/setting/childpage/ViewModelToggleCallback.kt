/*
 * Toggle handler that launches SpeechSettingChangeHandler with the new checked state in the view
 * model's scope; each toggle starts its own coroutine.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.SpeechSettingChangeHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ViewModelToggleCallback(
    private val viewModel: AppSettingViewModel,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.viewModelScope.launch(block = SpeechSettingChangeHandler(viewModel, isChecked, null))
    }
}

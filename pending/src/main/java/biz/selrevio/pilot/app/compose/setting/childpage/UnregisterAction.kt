/*
 * Confirm handler for unregistering that first passes false to onShowDeActiveInputChange. It then
 * launches AppSettingDeActiveReporter in viewModelScope with the type and reason text fixed when
 * this object was built, so later edits to the input do not reach the report.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingDeActiveReporter
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import kotlinx.coroutines.launch

class UnregisterAction(
    private val onShowDeActiveInputChange: (Boolean) -> Unit,
    private val viewModel: AppSettingViewModel,
    private val deActiveType: UnregisterType,
    private val reasonText: String
) : () -> Unit {
    override fun invoke() {
        onShowDeActiveInputChange.invoke(false)
        val viewModel = viewModel
        val deActiveType = deActiveType
        val reasonText = reasonText
        viewModel.viewModelScope.launch(block = AppSettingDeActiveReporter(viewModel, deActiveType, reasonText, null))
    }
}

/*
 * Starts an activation broadcast in the view model's scope without waiting for it, pauses 500 ms,
 * then stores in deActiveState whether activation is still enabled. Only a false reading sends the
 * deactivation report with the device id, unregister type and reason. A null reading, when there
 * is no activation controller, is stored but not reported.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.DeActiveReportData
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppSettingDeActiveReporter(
    private val viewModel: AppSettingViewModel,
    private val unregisterType: UnregisterType,
    private val reason: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = ActivationBroadcastCoroutine(viewModel))

        delay(500)
        val isActivationEnabled =
            viewModel.activationController?.isActivationEnabled()
        viewModel.deActiveState.update {
            isActivationEnabled
        }
        if (isActivationEnabled == false) {
            viewModel.reportApi.reportDeActiveStateToServe(
                DeActiveReportData(viewModel.deviceId.value, unregisterType, reason),
                AppSettingOffHandler(viewModel)
            )
        }
    }
}

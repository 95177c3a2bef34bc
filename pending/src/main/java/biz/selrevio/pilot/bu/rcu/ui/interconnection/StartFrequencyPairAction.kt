/*
 * Starts frequency pairing: it stamps the time, reports a start event, starts the RCU service if
 * one is bound, then launches the pairing coroutine.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import kotlinx.coroutines.launch

class StartFrequencyPairAction(
    private val viewModel: InterConnectionViewModel
) : () -> Unit {
    
    override fun invoke() {
        // Set before anything else, so the timestamp is recorded even if a later step throws.
        viewModel.lastSettingTime = System.currentTimeMillis()
        // The success event is sent before pairing runs, so it records that pairing was requested,
        // not that it completed.
        viewModel.eventReporter.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                extras = mapOf("action" to "PAIR_START")
            ),
            RCEvent.EventType.FREQUENCY_PAIR_START.value
        )
        // The safe calls skip the start when there is no controller or service, but the pairing
        // coroutine below is launched anyway.
        viewModel.rcuServiceController?.service?.startService()
        viewModel.viewModelScope.launch {
            viewModel.startFrequencyPairCoroutine()
        }
    }
}

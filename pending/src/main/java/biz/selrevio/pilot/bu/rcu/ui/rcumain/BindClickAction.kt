/*
 * Handles a bind-button click: cancels a bind in progress, or, when no receiver is connected,
 * stamps the start time, reports an UNBOUND analytics event and launches BindCoroutine in the view
 * model's scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.BindCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel
import biz.selrevio.protocol.bu.rcu.BindingState

import kotlinx.coroutines.launch

/**
 * 绑定按钮点击触发器
 *
 */
class BindClickAction(
    private val viewModel: RcuViewModel,
    private val bindState: State<BindingState>,
    private val receiverConnected: State<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Both states are read at click time; if not binding and the receiver is connected, the
        // click does nothing.
        if (bindState.value == BindingState.BINDING) {
            // No-op when bindManager or its service is null.
            viewModel.bindManager?.service?.cancelBind()
        } else if (!receiverConnected.value) {
            viewModel.bindStartTime = System.currentTimeMillis()
            val eventType = RCEvent.EventType.RCU_BIND.value
            val event = RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                duration = 0L,
                param = mapOf("status" to "UNBOUND")
            )
            viewModel.eventReporter.report(event, eventType)
            viewModel.viewModelScope.launch(block = BindCoroutine(viewModel, null))
        }
    }
}

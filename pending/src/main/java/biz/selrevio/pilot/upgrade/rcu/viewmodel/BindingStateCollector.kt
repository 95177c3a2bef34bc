/*
 * Forwards every binding state into the view model's bindingStateFlow, then reports analytics only
 * for the states at ordinals 2 and 3: an RCU_BIND success or a BIND_FAILED failure. Each report
 * carries the elapsed milliseconds since viewModel.mBeginBindingTime and the state name under the
 * key status.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.BindingState
import kotlinx.coroutines.flow.FlowCollector

class BindingStateCollector(private val viewModel: RcuViewModel) : FlowCollector<BindingState> {

    override suspend fun emit(state: BindingState) {
        // The state is re-emitted before any reporting, so collectors of bindingStateFlow see
        // every state, including those that produce no event.
        viewModel.bindingStateFlow.emit(state)
        // Example: if mBeginBindingTime is 1000 and the clock reads 4500, spend is 3500 ms. It is
        // computed for every state but used only for ordinals 2 and 3.
        val time = System.currentTimeMillis() - viewModel.mBeginBindingTime
        // Matching on ordinal ties these branches to the declaration order of BindingState, so
        // reordering its constants changes which states are reported.
        when (state.ordinal) {
            2 -> {
                val rcEvent = RCEvent.EventType.RCU_BIND.value
                val success = RCEvent.AnalyticsEvent.Result.SUCCESS
                val name = state.name
                val pair = Pair("status", name)
                val analyticsRecord = mapOf(pair)
                viewModel.eventReportHandle.reportEvent(
                    event = RCEvent.AnalyticsEvent(result = success, spend = time, analyticsRecord = analyticsRecord),
                    eventType = rcEvent
                )
                return
            }
            3 -> {
                val rcEvent2 = RCEvent.EventType.BIND_FAILED.value
                val fail = RCEvent.AnalyticsEvent.Result.FAIL
                val name2 = state.name
                val pair2 = Pair("status", name2)
                val analyticsRecord2 = mapOf(pair2)
                viewModel.eventReportHandle.reportEvent(
                    event = RCEvent.AnalyticsEvent(result = fail, spend = time, analyticsRecord = analyticsRecord2),
                    eventType = rcEvent2
                )
                return
            }
            else -> return
        }
    }
}

/*
 * Serves as the transform given to transformLatest. It forwards the latest repository's distances
 * as Double? values, and a null repository yields an empty flow, so nothing is emitted.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.ObstacleAvoidanceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class ControlModelFlowLambda : suspend (FlowCollector<Double?>, ObstacleAvoidanceRepository?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, model: ObstacleAvoidanceRepository?) {
        val flow = model?.distanceFlow ?: emptyFlow()
        // This resolves to the private Float overload below, and it suspends until the flow ends
        // or a newer repository cancels it.
        flowCollector.emitAll(flow)
    }
}

/** The repository's float distances as the Double? values this lambda's collector takes. */
private suspend fun FlowCollector<Double?>.emitAll(flow: Flow<Float>) = emitAll(flow.map { it.toDouble() })

/*
 * Collects the view model's repository flow, using transformLatest to switch to each new
 * repository's distance flow and cancel the previous one. Every distance is handed to an
 * ObstacleAvoidanceCollector2.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.transformLatest

class ObstacleAvoidanceCollectLambda(private val viewModel: ObstacleAvoidanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.repositoryFlow.transformLatest(ControlModelFlowLambda())
        flow.collect(ObstacleAvoidanceCollector2(viewModel, 1))
    }

    /** invoke in the caller's coroutine (the scope argument is not used). */
    suspend fun run(): Unit = coroutineScope { invoke(this) }
}

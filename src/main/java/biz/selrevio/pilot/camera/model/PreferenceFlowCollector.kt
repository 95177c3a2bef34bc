/*
 * Merges the connections flow with the push-settings flow, so a change in either emits the latest
 * pair, and collects each pair into the shared CameraStreamUpdater instance.
 */
package biz.selrevio.pilot.camera.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class PreferenceFlowCollector(private val controller: CameraConnRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Combine emits nothing until both flows have produced at least one value.
        val combinedFlow = combine(
            controller.connectionsFlow,
            controller.pushSettingsFlow,
            CameraListCombiner()
        )
        combinedFlow.collect(CameraStreamUpdater.instance)
    }
}

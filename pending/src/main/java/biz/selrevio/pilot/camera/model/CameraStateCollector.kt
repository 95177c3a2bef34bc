/*
 * Suspends while collecting the controller's events flow, handing each event to an x5_2 built from
 * 8 and the controller.
 */
package biz.selrevio.pilot.camera.model

import androidx.compose.ui.platform.x5_2
import kotlinx.coroutines.CoroutineScope

class CameraStateCollector(private val controller: BaseCameraController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.events.collect(x5_2(8, controller))
    }
}

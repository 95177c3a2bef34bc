/*
 * Suspends while collecting the connection's state flow. Each state goes to a
 * CameraConnectionCollector built from the repository, the camera settings and the value 1.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.CoroutineScope

class StatusFlowCollector(
    private val repository: CameraConnRepository,
    private val data: CameraSettingData,
    private val connection: CameraConnection
) {

    suspend operator fun invoke(scope: CoroutineScope){
        connection.connectionStateFlow.collect(
            CameraConnectionCollector(repository, data, 1)
        )
    }
}

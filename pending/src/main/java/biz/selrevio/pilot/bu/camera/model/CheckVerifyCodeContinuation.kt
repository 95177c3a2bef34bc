/*
 * Collects every connection state into a CameraConnectionCollector for this camera; the call
 * suspends until the flow ends or the caller is cancelled.
 */
package biz.selrevio.pilot.bu.camera.model

import biz.selrevio.camera.CameraConnection

class CheckVerifyCodeContinuation(
    private val connection: CameraConnection,
    private val repo: CameraConnRepository,
    private val data: CameraSettingData
) {
    suspend operator fun invoke() {
        connection.connectionStateFlow.collect(
            CameraConnectionCollector(repo, data, 2)
        )
    }

}

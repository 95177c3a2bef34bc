/*
 * Re-emits every upload state for filePath into flow; cameraModel must be non-null.
 */
package biz.selrevio.camera

import kotlinx.coroutines.flow.y1_2

internal suspend fun CameraConnection.collectFileFlow(filePath: String, flow: y1_2<Any?>) {
    cameraModel!!.uploadFile(filePath, null).collect { state ->
        flow.emit(state)
    }
}

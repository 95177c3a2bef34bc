/*
 * Stores each video frame info in the repository's shared latest-camera map, keyed by this
 * camera's name.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.VideoFrameInfo
import kotlinx.coroutines.flow.update

class CameraInfoUpdater(
    private val repository: CameraConnRepository,
    private val data: CameraSettingData
) : (VideoFrameInfo) -> Unit {

    override fun invoke(info: VideoFrameInfo) {
        // The lambda builds a new map instead of mutating prev, so collectors see a changed value;
        // a null prev starts from an empty map.
        repository.latestCamera.update { prev ->
            val current = mutableMapOf<CameraName, VideoFrameInfo>()

            prev?.let {
                for (e in it.entries) current[e.key] = e.value
            }

            current[data.name] = info
            current
        }
    }
}

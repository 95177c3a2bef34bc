/*
 * Pairs the codec config with the item list, and replaces the list with an empty one whenever the
 * status is disconnected.
 */
package biz.selrevio.camera

import app.video.decoder.VideoConfig

class CameraStateCombiner() {
    suspend fun invoke(status: ConnectionState, codec: VideoConfig?, session: List<PusherOptions>): Pair<VideoConfig?, List<PusherOptions>> {
        val finalSession = if (!status.connected) emptyList() else session
        return Pair(codec, finalSession)
    }
}

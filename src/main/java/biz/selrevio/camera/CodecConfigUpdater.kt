/*
 * Stores a new VideoConfig for the given codec in the connection's firstNullableFlow. A missing
 * width defaults to 1280 and a missing height to 720.
 */
package biz.selrevio.camera

import app.video.decoder.VideoConfig

class CodecConfigUpdater(private val connection: CameraConnection) : (String, Int?, Int?) -> Unit {
    override fun invoke(codec: String, width: Int?, height: Int?) {
        val finalWidth = width ?: 1280
        val finalHeight = height ?: 720
        val state = connection.firstNullableFlow
        // The loop retries compare-and-set until no concurrent write intervenes; the new value
        // never depends on the old one.
        while (true) {
            val oldValue = state.value
            val newValue = VideoConfig(codec, finalWidth, finalHeight)
            if (state.compareAndSet(oldValue, newValue)) break
        }
    }
}

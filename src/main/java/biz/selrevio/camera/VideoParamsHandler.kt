/*
 * Handles incoming codec parameter sets. It stores them, then adds the matching AVC or HEVC
 * sequence parameters to the current VideoConfig and publishes the frame size. It creates the
 * decoder on first use, or reconfigures the existing one when the MIME type changes. It depends on
 * CodecConfigUpdater having filled firstNullableFlow first.
 */
package biz.selrevio.camera

import app.log.Log2
import app.video.decoder.BaseVideoDecoder
import app.video.decoder.SequenceParams
import app.video.decoder.VideoConfig
import app.video.decoder.VideoHwDecoder
import biz.selrevio.camera.controller.FrameSize
import biz.selrevio.protocol.rtsp.AvcParams
import biz.selrevio.protocol.rtsp.CodecParams
import biz.selrevio.protocol.rtsp.HevcParams
import kotlinx.coroutines.CoroutineScope

class VideoParamsHandler(private val connection: CameraConnection, private val scope: CoroutineScope) : (CodecParams) -> Unit {
    override fun invoke(codec: CodecParams) {
        Log2.debug("External: Received VideoParameterSets", "CameraConnection")
        val photo = connection.secondNullableFlow
        while (true) {
            val prev = photo.value
            if (photo.compareAndSet(prev, codec)) break
        }
        // Without a codec config the parameter sets stay stored, but no frame size is published
        // and no decoder is touched.
        val config = connection.firstNullableFlow.value as VideoConfig?
        if (config == null) {
            Log2.debug("_codecConfig.value is null, create Codec failed", "CameraConnection")
            return
        }
        // Any other CodecParams subtype leaves this null, and that null is still written into the
        // config.
        var sequenceParams: SequenceParams? = null
        if (codec is AvcParams) {
            sequenceParams = SequenceParams(codec.sps, codec.pps, null)
        } else if (codec is HevcParams) {
            sequenceParams = SequenceParams(codec.sps, codec.pps, codec.vps)
        }
        // This mutates the VideoConfig object held in firstNullableFlow in place, without emitting
        // a new value.
        config.sequenceParams = sequenceParams
        val mime = config.mimeType
        val width = config.width
        val height = config.height
        val controller = connection.frameSizeFlow
        while (true) {
            val prev = controller.value
            val next = FrameSize(width, height)
            if (controller.compareAndSet(prev, next)) break
        }
        if (connection.decoder == null) {
            val config = VideoConfig(mime, width, height)
            connection.pusherOptions = config
            config.sequenceParams = sequenceParams
            // The hardware decoder is used only when the config reports itself valid; otherwise
            // the base decoder is used.
            val decoder: BaseVideoDecoder  = if (config.isValid) VideoHwDecoder(config) else BaseVideoDecoder()
            connection.decoder = decoder
            // pauseLock is optional; when present, it is passed to the new decoder's f0.
            val lock = connection.pauseLock
            lock?.let {
                decoder.f0(it)
            }
        } else {
            val client = connection.pusherOptions
            // For example, the same MIME type at a new resolution skips this branch, so
            // pusherOptions keep the old size.
            if (client == null || client.mimeType != mime) {
                val config = VideoConfig(mime, width, height)
                connection.pusherOptions = config
                config.sequenceParams = sequenceParams
                val decoder: BaseVideoDecoder? = connection.decoder
                decoder?.h0(config)
                if (connection.pauseLock != null) {
                    // The decoder was checked non-null on entry to this branch, and the pause lock
                    // is passed to f0 again.
                    connection.decoder!!.f0(connection.pauseLock)
                }
            }
        }

    }
}

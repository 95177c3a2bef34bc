/*
 * Starts an outgoing stream push for a URL. The URL's scheme picks the push protocol, and only
 * rtmp-prefixed URLs yield one. When a protocol is found, the code builds a config from the codec,
 * starts an AndroidStreamPusher and logs the result code. It then records the holder in listeners
 * under the URL and drops the URL from seenIds.
 */
package biz.selrevio.camera

import biz.selrevio.protocol.streampusher.AndroidStreamPusher
import biz.selrevio.protocol.streampusher.AndroidStreamPusherHolder
import biz.selrevio.protocol.streampusher.PushProtocol
import biz.selrevio.protocol.streampusher.StreamPusherConfig
import app.camera.CodecType
import app.log.Log2
import app.video.decoder.VideoConfig

internal suspend fun CameraConnection.startStreamPush(
    url: String?,
    codec: VideoConfig,
) {
    val protocol: PushProtocol? = if (url.isNullOrBlank()) {
        null
    } else {
        val normalized = url.trim().lowercase()
        when {
            // Any scheme starting with "rtmp", such as "rtmps", selects RTMP.
            normalized.startsWith("rtmp") -> {
                PushProtocol.RTMP
            }

            normalized.startsWith("http") -> {
                // WHIP/RTC URLs are recognised but not pushed from here
                if (!normalized.contains("whip") && !normalized.contains("rtc")) {
                    Log2.warn("Unknown HTTP stream protocol: $normalized", "CameraConnection")
                }
                null
            }

            // SRT URLs give no protocol and are skipped without a log line.
            normalized.startsWith("srt://") -> {
                null
            }

            else -> {
                Log2.error("Unsupported protocol for URL: $normalized", "CameraConnection")
                null
            }
        }
    }

    if (protocol != null) {
        // Only a mimeType equal to "H264", ignoring case, selects H264; every other value selects
        // HEVC.
        val codecType = when {
            codec.mimeType.equals("H264", ignoreCase = true) -> CodecType.H264
            else -> CodecType.HEVC
        }

        val pushConfig = StreamPusherConfig(
            protocol,
            url,
            codecType,
            codec.width,
            codec.height
        )

        Log2.info("startSinglePusher, pushConfig:" + pushConfig, "CameraConnection")
        val holder = AndroidStreamPusherHolder()
        val pusher = AndroidStreamPusher(pushConfig, PushConnectionLogger)
        holder.pusher = pusher
        val result = pusher.startStream()
        if (result == 0) {
            Log2.info("Push connection established successfully.", "StreamPusherClient")
        } else {
            Log2.error("Failed to start push connection. Error code: $result", "StreamPusherClient")
        }

        // The holder is stored even when startStream returned a non-zero error code.
        listeners[url] = holder
        seenIds.remove(url)
    }
}

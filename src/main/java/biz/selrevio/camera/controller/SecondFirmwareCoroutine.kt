package biz.selrevio.camera.controller

import app.camera.StreamType
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2

// Falls back to a second firmware request when the first one does not answer within 5 seconds.
suspend fun CameraStreamController.requestSecondFirmware() {
                    // withTimeoutOrNull cancels firstFirmwareRequest after 5000 ms and yields null,
                    // which selects the fallback below.
                    val firmware = withTimeoutOrNull(5000L) { firstFirmwareRequest() }
                    if (firmware != null) {
                        this.cameraFirmware = firmware
                    } else {
                        Log2.debug("second requestFirmware", "SIYICameraController")
                        this.cameraFirmware = stopTransfer()
                    }
                    val model = cameraFirmware.model
                    Log2.debug(
                        "control client connection firmware: $cameraFirmware, model: $model",
                        "SIYICameraController"
                    )
                    this.initialListener(true, null)
                    getStreamInfo(this.streamType)
                    // Record stream info is fetched so its frame rate can be passed to the bitrate
                    // request.
                    val b = getStreamInfo(StreamType.Record)
                    getStreamBitrateAsync(StreamType.Record, b.frameRate)
                    // The listener fires only after the stream queries above have returned.
                    this.listener?.invoke(true, null)
}

package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.launch
import protocol.CameraStatus
import app.camera.StreamType

class StatusOnRecordHandler(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection,
    private val data: CameraSettingData
) : (CameraStatus, Long) -> Unit {

    override fun invoke(status: CameraStatus, duration: Long) {
        if (status == CameraStatus.ON) {
            // Reading stream info is a suspend call, so ON is recorded asynchronously; a null
            // controller records null stream info.
            repository.scope.launch {
                val streamInfo = connection.controller?.getStreamInfo(StreamType.Record)
                repository.setRecording(
                    cameraName = data.name,
                    isOn = true,
                    recordDuration = duration,
                    streamInfo = streamInfo
                )
            }
            return
        }

        // Every status other than ON stops recording immediately.
        repository.stopRecording(cameraName = data.name)
    }
}

/*
 * Turns camera record-status changes into repository recording state. An ON status fetches the
 * record stream info in a coroutine and then marks the camera as recording; any other status stops
 * recording at once. Every call cancels the previous pending ON first, so the latest status wins.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import protocol.CameraStatus
import app.camera.StreamType

class StatusOnRecordHandler(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection,
    private val data: CameraSettingData
) : (CameraStatus, Long) -> Unit {

    private var pendingOn: Job? = null

    override fun invoke(status: CameraStatus, duration: Long) {
        pendingOn?.cancel()
        if (status == CameraStatus.ON) {
            pendingOn = repository.scope.launch {
                // A null controller gives null stream info, and recording is still set.
                val streamInfo = connection.controller?.getStreamInfo(StreamType.Record)
                // If a later status cancelled this job during the fetch, the job stops here and
                // never marks the camera as recording.
                ensureActive()
                repository.setRecording(
                    cameraName = data.name,
                    isOn = true,
                    recordDuration = duration,
                    streamInfo = streamInfo
                )
            }
            return
        }

        repository.stopRecording(cameraName = data.name)
    }
}

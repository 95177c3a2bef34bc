package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import camera.RecordState as CameraStatus // the record state the camera's record status reply carries
import app.camera.StreamType

class StatusOnRecordRetryHandler(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection,
    private val data: CameraSettingData
) : (CameraStatus, Long) -> Unit {

    /** The argument order the connection repository's update path uses. */
    constructor(repository: CameraConnRepository, data: CameraSettingData, connection: CameraConnection) :
        this(repository, connection, data)

    /** The ON still waiting for its stream info; a later status cancels it. */
    private var pendingOn: Job? = null

    override fun invoke(status: CameraStatus, duration: Long) {
        pendingOn?.cancel()
        if (status == CameraStatus.ON) {
            // Stream info needs a suspend call, so ON is applied later; a null controller still
            // records, with null stream info.
            pendingOn = repository.scope.launch {
                val streamInfo = connection.controller?.getStreamInfo(StreamType.Record)
                ensureActive()
                repository.setRecording(
                    name = data.name,
                    state = true,
                    video = duration,
                    params = streamInfo
                )
            }
            return
        }

        // Any non-ON status stops recording synchronously.
        repository.stopRecording(name = data.name)
    }
}

/*
 * Maps a record status change onto the repository: ON marks this camera recording in the
 * repository scope, and any other status stops it at once.
 */
package biz.selrevio.pilot.bu.camera.model

import app.camera.RecordStatus
import app.camera.StreamType
import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.launch

class AlarmConfigHolder(
    private val repo: CameraConnRepository,
    private val data: CameraSettingData,
    private val connection: CameraConnection
) {
    operator fun invoke(status: RecordStatus, time: Long) {
        if (status == RecordStatus.ON) {
            repo.scope.launch {
                val streamInfo =
                    connection.controller?.getStreamInfo(StreamType.Record)
                repo.setRecording(data.name, true, time, streamInfo)
            }
        } else {
            repo.stopRecording(data.name)
        }
    }
}

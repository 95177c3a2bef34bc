/*
 * Toggles video recording on the MAVLink camera reached through the fly control repository. It
 * reads the current state from recordHolder and sends a start or stop capture command. Only on a
 * confirmed send does it flip recordingFlow and start or reset a sound. The MediaPlayer is created
 * on first use and kept on the view model for later calls. Nothing changes if the repository,
 * controller, camera or version info is missing, or if sending fails.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.media.MediaPlayer
import biz.selrevio.core.flycontrol.controller.AbstractFlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import com.divpundir.mavlink.api.MavEnumValue
import com.reebot.unigcs.R
import d6.g_2
import app.log.Log2
import x5.m3_2
import x5.ub_2

class VideoRecordToggleCoroutine(
    private val viewModel: MavlinkCameraViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {

        if (viewModel.recordPlayer == null)
            viewModel.recordPlayer =
                MediaPlayer.create(context, R.raw.video_record)

        // State is read from recordHolder's flow but written to recordingFlow, which is a separate
        // flow.
        var recording = viewModel.recordHolder.recordFlow.value

        Log2.debug("startVideo RecordState.value $recording", "MavlinkCameraViewModel")

        // result is null when any link in the chain is null and false when version info is absent;
        // otherwise it is the send outcome. Only true changes state.
        val result: Boolean? =
            viewModel.flyControlRepository
                ?.let { (it as MavFlyControlRepository).getFlyController() }
                ?.let { (it as AbstractFlyController<*>).getCamera() }
                ?.run {
                    // No command goes out until the camera has reported version info.
                    versionInfo.value?.let {
                        val action = if (recording) ub_2.VIDEO_STOP_CAPTURE else ub_2.VIDEO_START_CAPTURE
                        // Parameter 2: Video Status (0: Stop recording; 1: Start recording)
                        val status: Float = if (recording) 0f else 1f
                        this.sendMessage(
                            captureCommand(action, status)
                                .a()
                        )
                    } ?: false
                }
        if (recording) {
            Log2.debug("stop result $result", "MavlinkCameraViewModel")
            if (result == true) {
                viewModel.recordingFlow.value = false
                // A stopped MediaPlayer must be prepared again before start can be called, so the
                // next start can play.
                viewModel.recordPlayer?.stop()
                viewModel.recordPlayer?.prepare()
            }
        } else {
            Log2.debug("start result $result", "MavlinkCameraViewModel")
            if (result == true) {
                viewModel.recordingFlow.value = true
                viewModel.recordPlayer?.start()
            }
        }
    }

    // COMMAND_LONG addressed to the camera component; only param2 (the video status) is set.
    private fun captureCommand(action: ub_2, status: Float): m3_2 {
        val commandBuild = m3_2()
        // The command is addressed to the stored target system but to the camera component id.
        commandBuild.a = getTargetSystem()
        commandBuild.b = g_2.MAV_COMP_ID_CAMERA.value.toByte()
        commandBuild.c = MavEnumValue.of(action)
        commandBuild.d = 0.0f
        commandBuild.e = status
        commandBuild.f = 0.0f
        commandBuild.g = 0.0f
        commandBuild.h = 0.0f
        commandBuild.i = 0.0f
        commandBuild.j = 0.0f
        return commandBuild
    }
}

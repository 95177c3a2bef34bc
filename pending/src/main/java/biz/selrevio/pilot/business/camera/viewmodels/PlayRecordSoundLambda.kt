/*
 * Toggles video recording on the camera. When the camera confirms, it flips recordingState and
 * plays the record sound.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.media.MediaPlayer
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal class PlayRecordSoundLambda(private val viewModel: CameraControlViewModel, private val context: Context) {
    suspend operator fun invoke() {
        // The MediaPlayer is created once and kept on the view model, so later calls reuse it.
        if (viewModel.mediaPlayer == null) {
            viewModel.mediaPlayer = MediaPlayer.create(context, R.raw.video_record)
        }
        // The current state is read before sending, so the command asks for its opposite. For
        // example, false sends setRecording(true), and on success recordingState becomes true.
        val isRecording: Boolean = viewModel.recordingSettings.state.value

        viewModel.cameraController?.let { controller ->
            controller.controlClient.protocolWrer?.let {
                (it as SIYICameraControl).let { control ->
                    control.resolveProtocol()
                        .let { protocol ->
                            control.sendProtocol(protocol.setRecording(!isRecording))
                        }
                }
            }
            controller.recordingResponse = CompletableDeferred()

            controller.recordingResponse.await()
        }?.let {
            // A false or missing confirmation leaves recordingState unchanged and plays nothing.
            if (it) {
                viewModel.recordingState.update { isRecording.not() }
                viewModel.mediaPlayer?.start()
            }
        }
    }
}

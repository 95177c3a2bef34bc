/*
 * Maps a rectangle drawn on the preview view into stream pixel coordinates and sends it to the
 * camera as a tracking region. Success switches aiRecState to TRACKING. Each listed error code
 * shows its own short toast. The resolution comes from the controller's stream info for the
 * current stream type; without stream info nothing is sent.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.util.Size
import android.widget.Toast
import app.camera.TrackingResultCode
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/**
 * 选择跟踪区域
 */
internal class SelectTrackingRegion(
    private val viewModel: CameraViewModel,
    private val viewSize: Size,
    private val x: Int,
    private val endX: Int,
    private val y: Int,
    private val endY: Int
) {
    suspend fun run() {
        val displayParams = viewModel.cameraController?.getStreamInfo(viewModel.cameraStreamType) ?: return
        val vw = viewSize.width
        val vh = viewSize.height
        val resW = displayParams.resolutionW
        val resH = displayParams.resolutionH
        // Each axis has its own factor from view pixels to stream pixels. For example, a 1920x1080
        // stream shown in a 960x540 view gives 2.0 on both axes, so x = 100 maps to 200.
        val scaleX = resW.toFloat() / vw.toFloat()
        val scaleY = resH.toFloat() / vh.toFloat()
        // toInt truncates toward zero, so 101 * 1.5 = 151.5 becomes 151.
        val rectX = (x * scaleX).toInt()
        val rectEndX = (endX * scaleX).toInt()
        val rectY = (y * scaleY).toInt()
        val rectEndY = (endY * scaleY).toInt()

        viewModel.cameraController?.let { cc ->
            val def = CompletableDeferred<TrackingResultCode?>()
            // The deferred is stored before the command is sent, and the code below awaits this
            // local def.
            cc.pendingTrackingResult = def
            val protocol = cc.controlClient.protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                // The arguments go as start x, start y, true, end x, end y, not in constructor
                // order.
                control.sendProtocol(control.resolveProtocol().setTrackingRegion(rectX, rectY, true, rectEndX, rectEndY))
            }
            val result = def.await()
            // A null result, or any code not listed, falls to else and does nothing.
            when (result) {
                TrackingResultCode.SUCCESS -> viewModel.aiRecState.update { AiRecState.TRACKING }
                TrackingResultCode.NOT_AI -> Toast.makeText(viewModel.context, R.string.camera_ai_mode_not_ai, Toast.LENGTH_SHORT).show()
                TrackingResultCode.STREAM_NOT_SUPPORT -> Toast.makeText(viewModel.context, R.string.camera_ai_stream_not_support, Toast.LENGTH_SHORT).show()
                TrackingResultCode.TOO_FEW_TEXTURES -> Toast.makeText(viewModel.context, R.string.camera_ai_set_text_ture_too_few, Toast.LENGTH_SHORT).show()
                TrackingResultCode.OUT_OF_RANGE -> Toast.makeText(viewModel.context, R.string.camera_ai_set_target_out_of_range, Toast.LENGTH_SHORT).show()
                TrackingResultCode.VIDEO_STABILIZATION -> Toast.makeText(viewModel.context, R.string.camera_ai_set_video_stabilization, Toast.LENGTH_SHORT).show()
                TrackingResultCode.IN_PROGRESS -> Toast.makeText(viewModel.context, R.string.camera_ai_target_tracking_in_progress, Toast.LENGTH_SHORT).show()
                TrackingResultCode.UN_KNOW_ERROR -> Toast.makeText(viewModel.context, R.string.camera_ai_target_unknow_error, Toast.LENGTH_SHORT).show()
                TrackingResultCode.MODEL_NOT_INIT -> Toast.makeText(viewModel.context, R.string.camera_ai_target_model_not_init, Toast.LENGTH_SHORT).show()
                TrackingResultCode.REGION_TOO_SMALL -> Toast.makeText(viewModel.context, R.string.camera_ai_target_select_region_too_small, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }
}

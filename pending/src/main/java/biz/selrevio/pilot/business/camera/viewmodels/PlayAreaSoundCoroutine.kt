/*
 * Passes the area to SiyiCameraController.scaleCoordinates when a controller exists, then restarts
 * the focus beep. Any stream still playing is stopped before a new one starts, and the new stream
 * id is kept so the next call can stop it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.controller.SiyiCameraController

/**
 * 提交区域坐标后播放对焦提示音
 */
class PlayAreaSoundCoroutine(
    private val viewModel: CameraViewModel,
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int
) {
    suspend operator fun invoke() {
        val baseesource = viewModel.cameraController
        if (baseesource != null) {
            SiyiCameraController.scaleCoordinates(
                baseesource,
                x,
                y,
                width,
                height
            )
        }

        // 先停止仍在播放的对焦音效
        val streamId = viewModel.focusBeepStreamId
        // A null stream id means no beep has been started yet, so there is nothing to stop.
        if (streamId != null) {
            // With no pool, nothing is stopped, and the play call below stores null as the stream
            // id.
            viewModel.focusBeepPool?.stop(streamId)
        }
        // 播放对焦音效
        viewModel.focusBeepStreamId = viewModel.focusBeepPool?.play(
            viewModel.focusBeepSoundId,
            1f,
            1f,
            0,
            0,
            1f
        )
    }
}

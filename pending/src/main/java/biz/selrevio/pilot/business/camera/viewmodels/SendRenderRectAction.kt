/*
 * Turns a rectangle drawn on the render view into stream pixel coordinates and sends it, with the
 * render state, as a SIYI render-window command. The scale comes from the resolution of the view
 * model's current stream. Nothing is sent when there are no stream parameters, no controller or no
 * protocol.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.graphics.Rect
import android.util.Size
import app.camera.CameraRenderState
import biz.selrevio.protocol.camera.siyi.SIYICameraControl

internal class SendRenderRectAction(
    private val viewModel: CameraViewModel,
    private val renderViewSize: Size,
    private val rect: Rect,
    private val state: CameraRenderState
) {
    suspend operator fun invoke() {
        val streamParams = viewModel.cameraController?.getStreamParams(viewModel.cameraStream)
        if (streamParams != null) {
            // Scale the rectangle from view coordinates to the stream resolution.
            val scaleX = streamParams.resolutionW.toFloat() / renderViewSize.width
            val scaleY = streamParams.resolutionH.toFloat() / renderViewSize.height
            // Example: a 1920x1080 stream shown in a 960x540 view gives both scales 2.0, so a left
            // edge of 100 becomes 200.
            val left = rect.left.toFloat() * scaleX
            val right = rect.right.toFloat() * scaleX
            val top = rect.top.toFloat() * scaleY
            val bottom = rect.bottom.toFloat() * scaleY
            val controller = viewModel.cameraController
            if (controller != null) {
                val protocol = controller.getCameraClient().protocol
                if (protocol != null) {
                    val control = protocol as SIYICameraControl
                    // Scaled edges are cut to whole pixels by toInt, which drops the fraction.
                    control.sendCommand(
                        control.commandFactory().createRenderWindowCommand(
                            left.toInt(), top.toInt(), right.toInt(), bottom.toInt(), state
                        )
                    )
                }
            }
        }
    }
}

/*
 * Converts a point from render-view pixels to the stream resolution reported by the controller,
 * then sends it with a render state through the SIYI protocol.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.util.Size
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.CameraRenderState

/**
 * 后台协程方法：将点的坐标换算到SDK的坐标系后发送
 * @param renderViewSize 渲染视图的尺寸
 * @param x 点在渲染视图中的x坐标
 * @param y 点在渲染视图中的y坐标
 * @param state 随坐标一起发送的状态
 */
internal suspend fun CameraControlViewModel.scaleAndSendPointCoroutine(
    renderViewSize: Size,
    x : Int,
    y: Int,
    state: CameraRenderState,
) {
    val sdkSize = cameraController?.getStreamInfo(cameraStreamType)
        ?: return
    // For example, a 1920x1080 stream shown in a 960x540 view gives scales of 2, so the point
    // (100, 50) is sent as (200, 100).
    val xScale = sdkSize.resWidth.toFloat() / renderViewSize.width.toFloat()
    val yScale = sdkSize.resHeight.toFloat() / renderViewSize.height.toFloat()

    val controller = cameraController ?: return
    val protocol = controller.connection().protocol as SIYICameraControl?
    protocol?.let {
        it.send(it.commands().setRenderPosition((x * xScale).toInt(), (y * yScale).toInt(), state))
    }
}

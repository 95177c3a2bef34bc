/*
 * Converts a temperature rectangle from camera stream pixels to preview pixels and publishes it to
 * sessionFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.RectTemperature
import kotlinx.coroutines.flow.update

private suspend fun scaleTrackingRectCoroutine(viewModel: CameraViewModel, rectTemperature: RectTemperature) {
  val cameraParameter = viewModel.cameraController!!.getStreamInfo(viewModel.cameraStreamType)
  // Example: a 1920x1080 preview over a 640x512 stream gives ratios of 3.0 and 2.109375. So x=100
  // maps to 300 and y=100 maps to 210, because toInt truncates.
  val scaleRatioW = viewModel.previewSize.width.toFloat() / cameraParameter.resolutionW
  val scaleRatioH = viewModel.previewSize.height.toFloat() / cameraParameter.resolutionH
  val left = (rectTemperature.x * scaleRatioW).toInt()
  val right = (rectTemperature.endX * scaleRatioW).toInt()
  val top = (rectTemperature.y * scaleRatioH).toInt()
  val bottom = (rectTemperature.endY * scaleRatioH).toInt()
  val maxTempX = (rectTemperature.maxTempX * scaleRatioW).toInt()
  val maxTempY = (rectTemperature.maxTempY * scaleRatioH).toInt()
  val minTempX = (rectTemperature.minTempX * scaleRatioW).toInt()
  val minTempY = (rectTemperature.minTempY * scaleRatioH).toInt()

  // The temperatures are copied unchanged; only the coordinates are scaled.
  val scaledRectTemperature = RectTemperature(
    left,
    top,
    right,
    bottom,
    rectTemperature.maxTemp,
    maxTempX,
    maxTempY,
    rectTemperature.minTemp,
    minTempX,
    minTempY
  )
  viewModel.sessionFlow.update {
    scaledRectTemperature
  }
}

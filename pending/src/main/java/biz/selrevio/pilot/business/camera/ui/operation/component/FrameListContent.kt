/*
 * Composable pass-through giving FrameListSection the frame list and the callback that receives a
 * chosen CameraFrameData.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import app.ui.screens.FrameListSection

@Composable
private fun FrameListContent(frameList: List<CameraFrameData>, onCameraFrame : (CameraFrameData) -> Unit) {
    FrameListSection(frameList, onCameraFrame)
}

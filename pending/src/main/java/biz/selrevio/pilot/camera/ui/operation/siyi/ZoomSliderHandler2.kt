package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * The slider value goes to setZoomLevel unchanged, with no range check here.
 */
fun zoomSliderHandler2(controlViewModel: CameraViewModel): (Float) -> Unit = { zoom: Float ->
    controlViewModel.setZoomLevel(zoom)
}

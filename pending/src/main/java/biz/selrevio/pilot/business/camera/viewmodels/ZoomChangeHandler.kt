/*
 * Stores each reported zoom value in the view model and logs it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2

internal class ZoomChangeHandler(
    private val viewModel: CameraViewModel,
) : (Float) -> Unit {
    override fun invoke(data: Float) {
        viewModel.zoom.value = data
        Log2.log(
            "zoom size: $data, value: ${viewModel.zoom.value}",
            "ConnectionViewModel",
        )
    }
}

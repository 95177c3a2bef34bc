/*
 * Reports the current size of viewModel.progress.dataStore.value, read fresh on every call.
 */
package biz.selrevio.pilot.business.camera.ui.file

import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel

class SelectedCountProvider(
    private val viewModel: CameraFileViewModel
) : () -> Int {
    override fun invoke(): Int {
        return viewModel.progress.dataStore.value.size
    }
}

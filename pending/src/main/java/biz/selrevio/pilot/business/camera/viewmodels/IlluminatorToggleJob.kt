/*
 * Calls zoomInFull on the illuminator controller when one exists; otherwise does nothing.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class IlluminatorToggleJob(val viewModel: IlluminatorViewModel) {

    suspend operator fun invoke() {
        viewModel.illuminatorController?.let {
            it.zoomInFull()
        }
    }
}

/*
 * Calls zoomInFull on the illuminator controller, and does nothing when none is set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

internal class IlluminatorStopAction(
    private val viewModel: IlluminatorViewModel
) {
    suspend operator fun invoke() {
        viewModel.illuminatorController?.zoomInFull()
    }
}

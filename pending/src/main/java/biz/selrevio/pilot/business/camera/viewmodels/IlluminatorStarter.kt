/*
 * Resets the illuminator zoom, doing nothing when no illuminator controller is present.
 */
package biz.selrevio.pilot.business.camera.viewmodels

private suspend fun IlluminatorViewModel.illuminatorStarter() {
    illuminatorController?.resetZoom()
}

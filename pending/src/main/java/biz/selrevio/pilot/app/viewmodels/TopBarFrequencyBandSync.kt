/*
 * Copies the controller's image-transmission frequency band into the repository. A missing
 * controller or a null band skips the update.
 */
package biz.selrevio.pilot.app.viewmodels

suspend fun TopBarViewModel.TopBarFrequencyBandSync() {
    val scanResult = rcuServiceController?.getImageTransFrequencyBand()
    scanResult?.let { rcuRepository.updateFrequencyBand(it) }
}

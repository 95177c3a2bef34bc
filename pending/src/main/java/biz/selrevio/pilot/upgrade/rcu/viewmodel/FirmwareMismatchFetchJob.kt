/*
 * Returns the ground controller's image prefix, or null when no controller is attached.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

suspend fun FirmwareMismatchFetchJob(viewModel: FirmwareMismatchViewModel): String? {
    val controller = viewModel.groundController ?: return null
    return controller.getImagePrefix()
}

/*
 * Asks the repository's controller about a firmware mismatch; the result is null without a
 * controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

internal suspend fun FirmwareMismatchViewModel.firmwareMismatchChecker(): Boolean? {
    return rcuRepository.rcuServiceController?.checkFirmwareMismatch()
}

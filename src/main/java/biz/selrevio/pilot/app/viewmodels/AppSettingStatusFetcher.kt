/*
 * Triggers activation through the activation controller, doing nothing when none is set.
 */
package biz.selrevio.pilot.app.viewmodels

internal suspend fun AppSettingViewModel.appSettingStatusFetcher() {
    activationController?.activate()
}

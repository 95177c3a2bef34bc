/*
 * Asks the activation controller, when one is present, to deactivate.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingViewModel.deactivateActivation() {
    activationController?.deactivate()
}

package biz.selrevio.pilot.app.viewmodels

/**
 * Sends the command with the view model's current values.
 * Returns null when no command controller is available.
 */
private suspend fun FpvPositionRequester(viewModel: FpvViewModel): Boolean? {
    // Read once into a local so the null check and the takeoff call use the same controller.
    val commandController = viewModel.commandController
    return if (commandController == null) null else commandController.takeoff(viewModel.lastAltitude,viewModel.gimbalAngleLimit)
}

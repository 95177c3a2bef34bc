/*
 * Updates the low battery level from the controller's emergency threshold.
 */
package biz.selrevio.pilot.app.viewmodels

internal suspend fun TopBarProgressUpdater(model: TopBarViewModel) {
    val parameterController = model.parameterController ?: return
    val batteryLevel = parameterController.getBatteryEmergencyThreshold()
    if (batteryLevel != null) {
        // Scaled and truncated, so 0.257 becomes 25.
        model.mutableLowBatteryLevel.value = (batteryLevel * 100).toInt()
    }
}

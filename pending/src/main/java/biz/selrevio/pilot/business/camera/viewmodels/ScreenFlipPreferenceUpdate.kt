/*
 * Passes the firmware model and the flag to a ScreenRotateWriter preferences edit, using -1 when
 * the controller or firmware is missing. It then updates screenFlip and logs the values.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.ScreenRotateWriter
import extensions.editPreferences
import app.log.Log2

internal suspend fun CameraViewModel.updateScreenFlip(
    userPreferencesRepository: AppPreferences,
    enable: Boolean
) {
    val model = cameraController?.getFirmware()?.model ?: -1
    userPreferencesRepository.dataStore.editPreferences(ScreenRotateWriter(model, enable))
    screenFlip.value = enable
    Log2.debug("enable: $enable setScreenFlip: ${screenFlipState.value} model: $model", "userPreferences")
}

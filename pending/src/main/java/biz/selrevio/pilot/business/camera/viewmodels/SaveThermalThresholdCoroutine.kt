/*
 * Writes the thermal temperature trigger threshold to the DataStore returned by getCameraContext
 * for this context, replacing any earlier value.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.business.preferences.PreferencesKeys

/**
 * 后台协程方法：保存热成像温度阈值
 * @param thermalThreshold 触发阈值
 */
internal suspend fun CameraControlViewModel.saveThermalThresholdCoroutine(
    thermalThreshold : Float,
) {
    val store = getCameraContext(context)
    store.dataStore.edit { preferences ->
        preferences[PreferencesKeys.THERMAL_THRESHOLD] = thermalThreshold
    }
}

/*
 * Persists the illuminator brightness adjustment step to the user preferences DataStore under the
 * illuminator step key, replacing any earlier value.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.business.preferences.PreferencesKeys

/**
 * 后台协程方法：保存补光灯亮度调整步进
 */
internal suspend fun IlluminatorViewModel.saveIlluminatorStepCoroutine(step: Float) {
    userPreferencesRepository.dataStore.edit { preferences ->
        preferences[PreferencesKeys.ILLUMINATOR_STEP] = step
    }
}

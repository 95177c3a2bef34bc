package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the given step value in the preferences being edited.
 *
 * @param step The float step value to store.
 * @param preferences The `MutablePreferences` context provided by the `DataStore.edit` lambda, used to
 * make the changes.
 */
private suspend fun StoreStepSizeFloat(step: Float, preferences: MutablePreferences) {
    // We use a key and store a corresponding float value.
    preferences[PreferenceKeys.pitchStep] = step
}

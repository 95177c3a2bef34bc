/*
 * Write step that stores the given Float threshold under thermalThreshold when run against
 * MutablePreferences.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 更新热成像的高温阈值函数类
 */
private class ThresholdUpdateAction(private val threshold: Float) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.thermalThreshold] = threshold
    }
}

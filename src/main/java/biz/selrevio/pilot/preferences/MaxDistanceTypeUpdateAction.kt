/*
 * Write step that stores the value property of a DroneTrackMaxDistanceType under
 * droneTrackMaxDistance.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType

/**
 * 更新最远航迹距离函数类
 */
private class MaxDistanceTypeUpdateAction(private val type: DroneTrackMaxDistanceType) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Unlike the ordinal-based writers, this step stores the type's own value field.
        preferences[PreferenceKeys.droneTrackMaxDistance] = type.value
    }
}

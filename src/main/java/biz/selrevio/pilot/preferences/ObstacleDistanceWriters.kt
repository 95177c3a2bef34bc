package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/*
 * Written for the rebuild (missing from the first commit): the two obstacle-distance edits of
 * ObstacleAvoidanceViewModel's collectors, in the (value, continuation) form their callers build them with (the
 * continuation is not used). The keys are the two obstacle distances of PreferenceKeys.
 */

/** Stores the brake distance (the one ObstacleAvoidanceDistanceSaver also syncs to the device). */
class DistanceWriter(
    private val distance: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.obstacleBrakeDistance] = distance
    }
}

/** Stores the warning distance (ObstacleAvoidanceCollector2's saving mode, fed by the warning-distance watch). */
class SaveDistanceBlock(
    private val distance: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.obstacleWarningDistance] = distance
    }
}

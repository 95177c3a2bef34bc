/*
 * Persists an obstacle-avoidance brake distance. Each emitted value is validated and compared with
 * the repository's current distance, then sent to the device and written to preferences.
 * ObstacleDistanceLambda carries the device write that syncToDevice runs.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.DistanceWriter
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * A collector for a Float flow of distances; it holds no state beyond the view model.
 */
class ObstacleAvoidanceDistanceSaver(val viewModel: ObstacleAvoidanceViewModel) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {

        // Invalid distances are dropped silently, so nothing is sent or saved.
        if (!viewModel.validateBrakeDistance(value)) {
            return
        }

        // An unchanged value skips both writes. With no repository the comparison is against null,
        // so any valid value goes ahead.
        if (value != viewModel.obstacleAvoidanceRepository.value?.distanceFlow?.value) {

            // The device sync runs before the preference write, so if syncToDevice throws, the
            // preference is not written.
            ObstacleAvoidanceViewModel.syncToDevice(viewModel, ObstacleDistanceLambda(viewModel, value, null))

            editPreferences(
                viewModel.userPreferencesRepository.dataStore,
                DistanceWriter(value, null)
            )
        }
    }
}

/** The preferences edit (DataStore<Preferences>.edit) in the call form emit uses. */
private suspend fun editPreferences(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit) =
    dataStore.edit(transform)

/** The sync emit hands to syncToDevice: writes [distance] as the device's avoid margin (null without a repository). */
class ObstacleDistanceLambda(
    private val viewModel: ObstacleAvoidanceViewModel,
    private val distance: Float,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Result<*>? {
    override suspend fun invoke(): Result<*>? = viewModel.obstacleAvoidanceRepository.value?.setAvoidMargin(distance)
}

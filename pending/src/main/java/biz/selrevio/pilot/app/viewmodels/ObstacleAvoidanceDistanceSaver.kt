package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.DistanceWriter
import kotlinx.coroutines.flow.FlowCollector
import prefs.editPreferences

class ObstacleAvoidanceDistanceSaver(val viewModel: ObstacleAvoidanceViewModel) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {

        // Distances that fail validation are dropped without syncing or saving.
        if (!viewModel.validateBrakeDistance(value)) {
            return
        }

        // Unchanged values are skipped; with no repository value, the distance always counts as
        // changed.
        if (value != viewModel.obstacleAvoidanceRepository.value?.distanceFlow?.value) {

            ObstacleAvoidanceViewModel.syncToDevice(viewModel, ObstacleDistanceLambda(viewModel, value, null))

            editPreferences(
                viewModel.userPreferencesRepository.dataStore,
                DistanceWriter(value, null)
            )
        }
    }
}

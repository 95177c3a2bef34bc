package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import biz.selrevio.pilot.preferences.MaxDistanceTypeUpdateAction
import utils.editPreferences

/**
 * Save drone track maximum display distance to preferences.
 *
 * @param viewModel The AppSetting view model for accessing preferences.
 * @param distance The distance type to save.
 */
private suspend fun DroneTrackDistanceSaver(viewModel: AppSettingViewModel, distance: DroneTrackMaxDistanceType): Unit {
    // Suspends until editPreferences completes with an action built from distance; the second
    // argument is always null here.
    viewModel.appPreferences.dataStore.editPreferences(MaxDistanceTypeUpdateAction(distance, null))
}

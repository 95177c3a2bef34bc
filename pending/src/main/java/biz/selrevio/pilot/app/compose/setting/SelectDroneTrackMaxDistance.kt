/*
 * Receives the chosen track distance type and starts DroneTrackDistanceSaver for it in the view
 * model's scope, returning without waiting for the save.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.DroneTrackDistanceSaver
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import kotlinx.coroutines.launch

class SelectDroneTrackMaxDistance(
    private val viewmodel: AppSettingViewModel,
): (DroneTrackMaxDistanceType) -> Unit {
    override fun invoke(distanceType: DroneTrackMaxDistanceType) {
        // viewModelScope ties the save to the view model, so it is cancelled if the view model is
        // cleared.
        this.viewmodel.viewModelScope.launch(
            block = DroneTrackDistanceSaver(
                viewModel = this@SelectDroneTrackMaxDistance.viewmodel,
                distanceType = distanceType,
            )
        )
    }
}

package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

/**
 * Cancels a running mission download.
 *
 * @param airRouteViewModel Air route view model.
 */
internal class CancelMissionDownload(
    private val airRouteViewModel: AirRouteViewModel
) {
    /**
     * Returns once the view model's cancel call returns. Nothing is shown.
     */
    suspend operator fun invoke() {
        airRouteViewModel.cancelDownloadMission()
    }
}

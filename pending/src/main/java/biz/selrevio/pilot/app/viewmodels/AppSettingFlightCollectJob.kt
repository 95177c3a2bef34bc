/*
 * Collects the repository's connection status flow, after casting it to MavFlyControlRepository,
 * through an AppSettingCollector built with 3.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

private suspend fun AppSettingFlightCollectJob(
    viewModel: AppSettingViewModel
) {
    (viewModel.flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect(AppSettingCollector(viewModel, 3))
}

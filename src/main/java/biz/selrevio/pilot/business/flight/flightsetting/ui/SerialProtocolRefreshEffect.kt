/*
 * Suspending wrapper that delegates to the view model's reloadIfConnected and adds no logic of its
 * own.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel

internal suspend fun SerialProtocolRefreshEffect(viewModel: SerialProtocolViewModel) {
    viewModel.reloadIfConnected()
}

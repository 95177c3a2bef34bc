package biz.selrevio.pilot.gnss.viewmodel

import androidx.compose.ui.platform.SwitchingFlowCollector
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

// Collects the fly-control repository's connection status flow into this view model; never returns.
internal suspend fun GNSSViewModel.collectConnectionStatus() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(SwitchingFlowCollector(19, this))
}

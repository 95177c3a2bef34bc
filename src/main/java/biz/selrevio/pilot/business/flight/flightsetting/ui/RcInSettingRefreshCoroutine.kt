package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.loadRcInChannels

/**
 * Written for the rebuild (missing from the first commit): the RC-in settings screen's refresh on entry
 * (org.slf4j.helpers P), which rebuilds the channel 6..16 option list from the cached parameters
 * (loadRcInChannels in LoadRcInChannels.kt, the only code that does so).
 */
suspend fun RcInSettingRefreshCoroutine(viewModel: RcInSettingViewModel) {
    viewModel.loadRcInChannels()
}

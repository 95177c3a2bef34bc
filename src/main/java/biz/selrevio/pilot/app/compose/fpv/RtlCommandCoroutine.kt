package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel

/** Starts the RTL workflow after the user confirms. */
suspend fun rtlCommandCoroutine(viewModel: FpvViewModel) {
    // The whole RTL flow is delegated to checkMissionAndDisarm.
    viewModel.checkMissionAndDisarm()
}

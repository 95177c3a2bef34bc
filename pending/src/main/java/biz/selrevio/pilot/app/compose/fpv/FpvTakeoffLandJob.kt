package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel

suspend fun FpvTakeoffLandJob(viewModel: FpvViewModel) {
    val state = viewModel.flyControlState
    val status = state?.status
    // The flag is read once into a local, so the take-off or land choice uses a single snapshot of
    // the status.
    val isFlying: Boolean? = status?.isFlying
    // On the ground: take off; in the air: land. Unknown state: do nothing.
    when {
        isFlying != null -> {
            if (!isFlying) {
                viewModel.requestTakeOff()
            } else {
                viewModel.requestLand()
            }
        }
    }
}

package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

/**
 * Truncated before scaling: 75.6 becomes 75 and is sent as 0.75.
 */
internal class OverlapChangeAction(
    private val viewModel: TiltViewModel
) : (Float) -> Unit {

    // The slider gives a percentage; the view model takes a fraction
    override fun invoke(raw: Float) = viewModel.updateOverLap(raw.toInt() / 100.0f)
}

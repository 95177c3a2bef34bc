package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

/**
 * Truncated before scaling: 80.5 becomes 80 and is sent as 0.8.
 */
internal class TiltOverlapChangeAction(
    private val viewModel: TiltViewModel
) : (Float) -> Unit {

    // The slider gives a percentage; the view model takes a fraction
    override fun invoke(raw: Float) = viewModel.updateTiltOverLap(raw.toInt() / 100.0f)
}

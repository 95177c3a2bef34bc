package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

/**
 * Truncated before scaling: 70.2 becomes 70 and is sent as 0.7.
 */
internal class TiltSideLapChangeAction(
    private val viewModel: TiltViewModel
) : (Float) -> Unit {

    // The slider gives a percentage; the view model takes a fraction
    override fun invoke(raw: Float) = viewModel.updateTiltSideLap(raw.toInt() / 100.0f)
}

package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

/**
 * Truncated before scaling: 60.9 becomes 60 and is sent as 0.6.
 */
internal class SideLapChangeAction(
    private val viewModel: TiltViewModel
) : (Float) -> Unit {

    // The slider gives a percentage; the view model takes a fraction
    override fun invoke(raw: Float) = viewModel.updateSideLap(raw.toInt() / 100.0f)
}

/*
 * Callback object that passes each Float height unchanged to the held view model's
 * updateSafeTakeOffHeight method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class SafeTakeOffHeightChanged(
    private val viewModel: BevelRouteViewModel,
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        viewModel.updateSafeTakeOffHeight(height)
    }
}

/*
 * Callable that passes SecondDefaultStateObject to k() on the view model's mutableUnitSystem each
 * time it is invoked.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import biz.selrevio.pilot.app.viewmodels.SecondDefaultStateObject

internal class MeteorologicalResetAction(
    private val meteorologicalViewModel: MeteorologicalViewModel,
) : () -> Unit {
    override fun invoke() {
        meteorologicalViewModel.mutableUnitSystem.k(SecondDefaultStateObject)
    }
}

/*
 * Clears the meteorological view model's error state by setting it to null each time this
 * no-argument callback runs.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel

class ClearSelectionAction(
    private val meteorologicalViewModel: MeteorologicalViewModel
) : () -> Unit {
    override fun invoke() {
        meteorologicalViewModel.mutableError.value = null
    }
}

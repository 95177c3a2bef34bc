/*
 * Each invocation launches a new coroutine in the view model's scope that runs
 * MeteorologicalDataLoader, so repeated calls start separate loads, all cancelled when the view
 * model is cleared.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.MeteorologicalDataLoader
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import kotlinx.coroutines.launch

class RefreshMeteorologicalAction3(
    private val meteorologicalViewModel: MeteorologicalViewModel,
) : () -> Unit {
    override fun invoke(
    ) { meteorologicalViewModel.viewModelScope.launch { MeteorologicalDataLoader(meteorologicalViewModel) } }
}

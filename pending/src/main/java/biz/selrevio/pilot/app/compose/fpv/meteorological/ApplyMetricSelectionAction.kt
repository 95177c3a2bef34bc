/*
 * Starts MeteorologicalKeysSaveCoroutine with the chosen metric keys in the view model's scope, so
 * the save runs asynchronously and is cancelled if the view model is cleared.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.MeteorologicalKeysSaveCoroutine
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import kotlinx.coroutines.launch

class ApplyMetricSelectionAction(
    private val meteorologicalViewModel: MeteorologicalViewModel,
) : Function1<Set<String>, Unit> {
    override fun invoke(
        it: Set<String>
    ) { meteorologicalViewModel.viewModelScope.launch { MeteorologicalKeysSaveCoroutine(meteorologicalViewModel,it) } }
}

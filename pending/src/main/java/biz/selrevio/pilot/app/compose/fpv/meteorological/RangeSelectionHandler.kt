/*
 * Turns a chosen start and end time in milliseconds into an i0_2.B call on the view model's scope,
 * with MeteorologicalDataLoader3 receiving the view model and both bounds.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.MeteorologicalDataLoader3
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import g9.TwoArgCallback
import kotlinx.coroutines.i0_2

class RangeSelectionHandler(
    private val meteorologicalViewModel: MeteorologicalViewModel
) : TwoArgCallback<Long, Long, Unit> {
    /**
     * Both values pass straight to the loader, with no ordering check here.
     */
    override fun invoke(startMs: Long, endMs: Long) {
        i0_2.B(
            getViewModelScope(meteorologicalViewModel),
            null,
            null,
            MeteorologicalDataLoader3(meteorologicalViewModel, startMs, endMs, null),
            3
        )
    }
}

/*
 * No-argument action that passes a MeteorologicalResetCoroutine for the view model to i0_2.B on
 * that same view model's scope, with the same argument pattern as RangeSelectionHandler.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.MeteorologicalResetCoroutine
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel
import g9.NoArgAction
import kotlinx.coroutines.i0_2

class RefreshMeteorologicalAction2(
    private val meteorologicalViewModel: MeteorologicalViewModel
) : NoArgAction {
    override fun invoke() {
        i0_2.B(
            getViewModelScope(meteorologicalViewModel),
            null,
            null,
            MeteorologicalResetCoroutine(meteorologicalViewModel, null),
            3
        )
    }
}

/*
 * Each invocation builds a fresh MeteorologicalDataLoader2 for the held view model and passes it,
 * with z3(model), to i0_2.B.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.app.viewmodels.MeteorologicalDataLoader2
import biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel

internal class RefreshMeteorologicalAction(
    private val meteorologicalViewModel: MeteorologicalViewModel,
) : () -> Unit {
    override fun invoke() {
        val model = meteorologicalViewModel
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(model), null, null, MeteorologicalDataLoader2(model, null), 3)
    }
}

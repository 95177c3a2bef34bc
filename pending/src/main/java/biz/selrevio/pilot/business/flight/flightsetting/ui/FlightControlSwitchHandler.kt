/*
 * Takes a Boolean and passes a new SelectAllSettingsContinuation, built from the held view model
 * and that Boolean, to kotlinx.coroutines.i0_2.B.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SelectAllSettingsContinuation

class FlightControlSwitchHandler(
    private val viewModel: FlightControlSettingViewModel
) : kotlin.jvm.internal.l_2<Unit>(1), g9.c_2<Boolean, Unit> {

    override fun invoke(b: Boolean) {
        val viewModel = this.viewModel
        val coroutineScope = t2.h0_2.z3(viewModel)
        // Each invocation builds a fresh continuation with null as its last argument, and pairs it
        // with t2.h0_2.z3(viewModel), u9.e_2.c and 2.
        kotlinx.coroutines.i0_2.B(
            coroutineScope,
            u9.e_2.c,
            null,
            SelectAllSettingsContinuation(viewModel, b, null),
            2
        )
    }
}

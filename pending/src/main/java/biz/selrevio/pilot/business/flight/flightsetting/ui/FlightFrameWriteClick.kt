/*
 * Handles the write click on the frame type screen. It reads the selected frame class and type,
 * and only when both are set does it check the calibration controller's state. If writing is not
 * blocked, it hands two jobs, FlightFrameTypeSendCoroutine and FrameTypeWriter, to i0_2.B with the
 * view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeSendCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FrameTypeWriter
import com.reebot.unigcs.R
import androidx.compose.runtime.MutableState

class FlightFrameWriteClick(
    val viewModel: FlightFrameTypeViewModel,
    val frameClass: MutableState<FrameClass?>,
    val frameType: MutableState<FrameType?>
) : Function0<Unit> {
    override fun invoke() {
        val fc: FrameClass? = frameClass.value
        val ft: FrameType? = frameType.value
        // If either selection is null, the click does nothing and shows no message.
        if (fc != null && ft != null) {
            val calibrateState =
                viewModel.calibrationController?.state
            // Writing is refused while the controller reports it is blocked
            if (calibrateState?.isWriteBlocked == true) {
                val context = viewModel.context
                // Passes the context twice, the flight_write_fail string and 0, then returns
                // before either job is started.
                androidx.compose.foundation.text.m1_2.x(
                    context,
                    R.string.flight_write_fail,
                    context,
                    0
                )
                return
            }
            // Both calls receive the same fc and ft captured above, in this order, and this method
            // does not wait for the first before issuing the second.
            kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, FlightFrameTypeSendCoroutine(viewModel, fc, ft, null), 3)
            kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, FrameTypeWriter(viewModel, fc, ft, null), 3)
        }
    }
}

/*
 * Click handler that hides the cancel button by clearing showCancelBtn and then asks the view
 * model to refreshParams.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlin.jvm.internal.Lambda

class CancelButtonClick(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showCancelBtn.value = false
        viewModel.refreshParams()
    }
}

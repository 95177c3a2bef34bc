/*
 * Holds the dialog's MutableState and writes false on every call, so repeated calls leave it
 * false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Sets showFlightParamSelectDialog to false, hiding the dialog.
 */
class HideParamSelectDialogAction(
    private val showFlightParamSelectDialog: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showFlightParamSelectDialog.value = false
    }
}
